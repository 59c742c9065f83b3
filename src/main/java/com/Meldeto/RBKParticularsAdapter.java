/*
 * Shows a checklist of particulars in a RecyclerView, where each row has a checkbox, a Yes/No
 * radio pair and an observation field. Every edit is written straight back into that row's string
 * list, which the caller reads afterwards. A row holds the name at index 0, the checkbox state Y
 * or N at index 2, the answer Y, N or empty at index 3, and the observation at index 4. When
 * isFromActivity is true, binding gives checked rows that lack an answer or an observation an
 * error border, and the listeners restore the normal border as the missing parts are filled in.
 */
package com.Meldeto;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a1429397.ppsmobile.DataFilled;
import com.tcs.pps.R;

import java.util.ArrayList;

public class RBKParticularsAdapter extends RecyclerView.Adapter<RBKParticularsAdapter.MyViewHolder> {

    private Context context;

    private ArrayList<ArrayList<String>> particularsList;
    private DataFilled onClick;
    /**
     * When false, onBindViewHolder sets no border, although the listeners can still set the normal
     * one.
     */
    private boolean isFromActivity = false;

    public RBKParticularsAdapter(Context ct, ArrayList<ArrayList<String>> pList, boolean isFromActivity) {
        context = ct;
        particularsList = pList;
        this.isFromActivity = isFromActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rbkparticulars_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Keeps this holder out of the recycle pool, so the listeners below, which capture this
        // position and holder, are not carried onto another row.
        holder.setIsRecyclable(false);
        if (isFromActivity) {
            if (particularsList.get(position).get(2).equalsIgnoreCase("Y")) {
                // The normal border needs both an answer and an observation; unchecked rows keep
                // whatever background they already have.
                if (!particularsList.get(position).get(3).equalsIgnoreCase("") && !particularsList.get(position).get(4).equalsIgnoreCase("")) {
                    holder.itemLL.setBackgroundResource(R.drawable.rbk_particulars_borders);
                } else {
                    holder.itemLL.setBackgroundResource(R.drawable.rbk_error_border);
                }
            }
        }

        holder.particularName.setText(particularsList.get(position).get(0));

        // Detached first so that restoring the stored state below does not fire a listener and
        // write back into the row list.
        holder.rbkCheckBox.setOnCheckedChangeListener(null);

        if (particularsList.get(position).get(2).equalsIgnoreCase("Y")) {
            holder.rbkCheckBox.setChecked(true);
        } else {
            holder.rbkCheckBox.setChecked(false);
        }

        holder.rbkCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Updates index 2 only and leaves the border unchanged.
                if (holder.rbkCheckBox.isChecked()) {
                    particularsList.get(position).set(2, "Y");
                } else {
                    particularsList.get(position).set(2, "N");
                }
            }
        });

        // Cleared for the same reason before the buttons are set from index 3; any value other
        // than Y or N leaves both buttons unchecked.
        holder.rbkRadioGroup.setOnCheckedChangeListener(null);

        if (particularsList.get(position).get(3).equalsIgnoreCase("Y")) {
            holder.rbkRadioYes.setChecked(true);
            holder.rbkRadioNo.setChecked(false);
        } else if (particularsList.get(position).get(3).equalsIgnoreCase("N")) {
            holder.rbkRadioYes.setChecked(false);
            holder.rbkRadioNo.setChecked(true);
        } else {
            holder.rbkRadioYes.setChecked(false);
            holder.rbkRadioNo.setChecked(false);
        }

        holder.rbkRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (holder.rbkRadioYes.isChecked()) {
                    // Choosing an answer restores the normal border only when an observation
                    // exists, and it does not check index 2.
                    if (!particularsList.get(position).get(4).equalsIgnoreCase("")) {
                        holder.itemLL.setBackgroundResource(R.drawable.rbk_particulars_borders);
                    }
                    particularsList.get(position).set(3, "Y");
                } else if (holder.rbkRadioNo.isChecked()) {
                    if (!particularsList.get(position).get(4).equalsIgnoreCase("")) {
                        holder.itemLL.setBackgroundResource(R.drawable.rbk_particulars_borders);
                    }
                    particularsList.get(position).set(3, "N");
                }
            }
        });

        // Set before the watcher is attached, so loading the stored text neither writes it back
        // nor changes the border.
        holder.rbkObservation.setText(particularsList.get(position).get(4));

        holder.rbkObservation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() > 0) {
                    if (!particularsList.get(position).get(3).equalsIgnoreCase("")) {
                        holder.itemLL.setBackgroundResource(R.drawable.rbk_particulars_borders);
                    }
                }
                // Every edit is stored, including clearing the field; clearing does not bring the
                // error border back, because only binding applies it.
                particularsList.get(position).set(4, s.toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return particularsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox rbkCheckBox;
        private TextView snoId, particularName;
        private RadioGroup rbkRadioGroup;
        private RadioButton rbkRadioYes, rbkRadioNo;
        private EditText rbkObservation;
        private LinearLayout itemLL;
        private RadioButton selectedRButoon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLL = (LinearLayout) itemView.findViewById(R.id.itemlayout);
            rbkCheckBox = (CheckBox) itemView.findViewById(R.id.RBKcheckBox);
            snoId = (TextView) itemView.findViewById(R.id.snoId);
            particularName = (TextView) itemView.findViewById(R.id.particularName);
            rbkRadioGroup = (RadioGroup) itemView.findViewById(R.id.RBKRadioGroup);
            rbkRadioYes = (RadioButton) itemView.findViewById(R.id.RBKRadioYes);
            rbkRadioNo = (RadioButton) itemView.findViewById(R.id.RBKRadioNO);
            rbkObservation = (EditText) itemView.findViewById(R.id.RBKObservation);

        }
    }

}

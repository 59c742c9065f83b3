/*
 * Binds GLT item beans into a recycler list, one card per bean showing transaction id, farmer
 * name, grade and quantity. onCreateViewHolder inflates the card and looks up its views once per
 * holder; onBindViewHolder hands the bean at the position to the holder's bind. The proceed button
 * opens GLTDetailsActivity carrying the bean under the extra key GLT_BEAN.
 */
package com.Meldeto;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a1429397.ppsmobile.GLTDetailsActivity;
import com.models.GLTItemBean;
import com.tcs.pps.R;

import java.util.List;

public class GLTListViewAdapter extends RecyclerView.Adapter<GLTListViewAdapter.ViewHolder> {

    /**
     * Supplies both the item count and the bean at each position; the adapter keeps the caller's
     * list reference.
     */
    private List<GLTItemBean> farmerAdditionallist;
    private Context context;

    public GLTListViewAdapter(Context context,List<GLTItemBean> farmerAdditionallist) {
        this.context = context;
        this.farmerAdditionallist = farmerAdditionallist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout parameters without attaching, since RecyclerView
        // attaches the view itself.
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.glt_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         GLTItemBean bean = farmerAdditionallist.get(position);
         holder.bind(bean, context);
    }

    @Override
    public int getItemCount() {
        return farmerAdditionallist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView procurementIdValue;
        public TextView farmerNameValue;
        public TextView paddyGradeValue;
        public TextView quantityValue;
        public Button proceedBtn;

        /**
         * View lookups happen once here, so bind only sets text and the listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            this.procurementIdValue = (TextView) itemView.findViewById(R.id.procurementIdValue);
            this.farmerNameValue = (TextView) itemView.findViewById(R.id.farmerNameValue);
            this.paddyGradeValue = (TextView) itemView.findViewById(R.id.paddyGradeValue);
            this.quantityValue = (TextView) itemView.findViewById(R.id.quantityValue);
            this.proceedBtn = (Button) itemView.findViewById(R.id.proceedbtn);

        }

        public void bind(final GLTItemBean bean, final Context context) {

            procurementIdValue.setText(bean.getTransaction_id());
            farmerNameValue.setText(bean.getFarmer_name());
            paddyGradeValue.setText(bean.getGrade_name());
            quantityValue.setText(bean.getQuantity());
            // The listener is replaced on every bind, so a recycled holder opens the bean it
            // currently shows, not the one it showed before.
            this.proceedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GLTDetailsActivity.class);
                    // The bean travels as an intent extra, so GLTItemBean has to be Serializable
                    // or Parcelable for this putExtra call to compile.
                    intent.putExtra("GLT_BEAN",bean);
                    context.startActivity(intent);
                }
            });
        }
    }


}

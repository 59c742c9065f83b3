/*
 * Shows a list of module tiles, each an icon and a name, and turns a tap on a tile into opening
 * another screen. The caller passes parallel arrays of icon resources and names, plus a menu code
 * that is compared case-insensitively with "P" or "PR" to choose one of two menus. On each tap the
 * code checks connectivity first and shows a dismissible alert when offline. Otherwise it reads
 * the current role from Common and starts the activity that the tapped position maps to for that
 * role, using FLAG_ACTIVITY_CLEAR_TOP. The order of tiles in the arrays must match the position
 * numbers the click handler expects.
 */
package com.Meldeto;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a1429397.ppsmobile.FTOGeneration;
import com.example.a1429397.ppsmobile.GLTListActivity;
import com.example.a1429397.ppsmobile.GeoTagActivity;
import com.example.a1429397.ppsmobile.GrievanceRecordingActivity;
import com.example.a1429397.ppsmobile.MillInspectionActivity;
import com.example.a1429397.ppsmobile.NewTruckSheetGeneraionActivity;
import com.example.a1429397.ppsmobile.OpenMarketActivity;
import com.example.a1429397.ppsmobile.RBKCheckListDetailsActivity;
import com.example.a1429397.ppsmobile.ScheduleProcurementActivity;
import com.example.a1429397.ppsmobile.TruckSheetVerificationActivity;
import com.example.a1429397.ppsmobile.VAAScheduleProcurementActivity;
import com.example.a1429397.ppsmobile.VehicleRegistrationActivity;
import com.example.a1429397.ppsmobile.ViewFTODetailsActivity;
import com.example.a1429397.ppsmobile.WebViewReportsActivity;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Helper;
import com.tcs.pps.R;

/**
 * The adapter keeps no tap or selection state. Connectivity and role are read only when a tile is
 * tapped, so a role change made after binding takes effect on the next tap.
 */
public class ModulesAdapter extends RecyclerView.Adapter<ModulesAdapter.ViewHolder> {

    /**
     * Used for three jobs: inflating rows, starting activities and showing the offline alert.
     * Whatever is passed must support all three.
     */
    private Context context;
    /**
     * Drives the item count, and the tile at position i shows moduleNames[i].
     */
    private String[] moduleNames;
    /**
     * Indexed by the same position as moduleNames. It must hold at least as many entries, or
     * binding a later row throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons;
    /**
     * Menu code. "P" gives the menu handled at positions 0 to 9 and "PR" the one handled at
     * positions 0 to 4. With any other code the tiles still show, but tapping them does nothing.
     */
    private String value = "";

    /**
     * Both arrays are kept as references, not copies, so the tile at each index must line up with
     * the position rules in onBindViewHolder.
     */
    public ModulesAdapter(Context context, int[] icons, String[] moduleNames, String Value) {
        this.context = context;
        this.icons = icons;
        this.moduleNames = moduleNames;
        this.value = Value;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row the right layout params. attachToRoot is false because
        // RecyclerView attaches the row itself, and attaching here as well would fail.
        View view = LayoutInflater.from(context).inflate(R.layout.modules_item, parent, false);
        // The holder looks up its child views once, so rebinding a recycled row does no further
        // view lookups.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads icons at the same index as moduleNames, which is why icons may not be shorter than
        // moduleNames.
        holder.moduleIcon.setImageResource(icons[position]);
        holder.moduleName.setText(moduleNames[position]);

        // A new listener is set on every bind and replaces the previous one. A recycled holder
        // moved from position 2 to position 7 therefore routes taps for 7, not 2. position is
        // declared final so the anonymous listener can capture it.
        holder.moduleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison ignores case, so "p" also selects this menu. "P" never matches
                // "PR" because the lengths differ, so the two menus cannot overlap.
                if (value.equalsIgnoreCase("P")) {
                    // Each position means something different per role. At position 0, for
                    // example, ROLE_RBK opens ScheduleProcurementActivity, while ROLE_RBK_ALL and
                    // ROLE_RBK_VAA both open VAAScheduleProcurementActivity.
                    if (position == 0) {
                        // Connectivity is checked before the role. When offline, the alert appears
                        // even for a role that has no screen at this position.
                        if (Helper.isConnectedToInternet(context)) {
                            // getUSER_ROLE() is called again for each comparison and the first
                            // matching branch wins. A role that matches none of them falls through
                            // silently and no screen opens.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, ScheduleProcurementActivity.class);
                                // setFlags replaces any flags already on the intent. With
                                // CLEAR_TOP, if this activity already runs in the task, the
                                // activities above it are closed and the intent goes to the
                                // existing instance.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, VAAScheduleProcurementActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, TruckSheetVerificationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase("59")) {
                                Intent intent = new Intent(context, NewTruckSheetGeneraionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_VAA)) {
                                Intent intent = new Intent(context, VAAScheduleProcurementActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            // Offline path. The alert's own view must contain R.id.btnOk, because
                            // findViewById returns null when the id is absent and the next call
                            // would then throw.
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            // Only this OK button dismisses the alert from this code. Nothing else
                            // navigates, so after an offline tap the user stays on this screen.
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // aDialog is declared final so this inner listener can reach
                                    // the dialog it has to close.
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 1) {
                        if (Helper.isConnectedToInternet(context)) {
                            // Position 1 sends ROLE_RBK to GLTListActivity. That screen is at
                            // position 2 for ROLE_RBK_ALL, so the same activity sits at different
                            // tile positions for different roles.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, GLTListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, ScheduleProcurementActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                // Report tiles all use WebViewReportsActivity and pass the report
                                // address as a string extra under the key "URL". Only the address
                                // differs between roles and positions.
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/viewprocurementdtls.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase("59")) {
                                // The "59" role reaches FTOGeneration at position 1. ROLE_RBK
                                // reaches it at position 3 and ROLE_RBK_ALL at position 5.
                                Intent intent = new Intent(context, FTOGeneration.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_VAA)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/viewschprocurement.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 2) {
                        // Example: with value "P" and role ROLE_RBK, tapping the third tile
                        // (position 2) while online skips the ROLE_RBK_ALL and ROLE_CUSTOFF
                        // branches and opens NewTruckSheetGeneraionActivity.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, GLTListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/trucksheetprintview.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, NewTruckSheetGeneraionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase("59")) {
                                // The "59" role gets the same report address as ROLE_CUSTOFF at
                                // this position.
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/trucksheetprintview.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_VAA)) {
                                // Position 2 is the last position with a ROLE_RBK_VAA branch. From
                                // position 3 on, that role opens nothing in this menu.
                                Intent intent = new Intent(context, OpenMarketActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 3) {
                        // Position 3 is the last position handling ROLE_CUSTOFF and the "59" role
                        // in this menu. Both open ViewFTODetailsActivity here.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, NewTruckSheetGeneraionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, ViewFTODetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, FTOGeneration.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase("59")) {
                                Intent intent = new Intent(context, ViewFTODetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 4) {
                        // Positions 4 through 8 handle only ROLE_RBK_ALL and ROLE_RBK. Other roles
                        // get either the offline alert or no response.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                // ROLE_RBK_ALL reaches TruckSheetVerificationActivity here at
                                // position 4, while ROLE_CUSTOFF reaches it at position 0.
                                Intent intent = new Intent(context, TruckSheetVerificationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/viewprocurementdtls.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 5) {
                        // Position 5 sends ROLE_RBK_ALL to FTO generation and ROLE_RBK to a report
                        // screen.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, FTOGeneration.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                // This report address is used only here, for ROLE_RBK at position
                                // 5.
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/viewgltreport.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 6) {
                        if (Helper.isConnectedToInternet(context)) {
                            // At position 6 both handled roles open report screens, each with a
                            // different address.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/viewprocurementdtls.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/trucksheetprintview.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 7) {
                        if (Helper.isConnectedToInternet(context)) {
                            // ROLE_RBK_ALL gets at position 7 the same report address that
                            // ROLE_RBK gets at position 6. This shifted-by-one pattern between the
                            // two roles recurs across the menu.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                intent.putExtra("URL", "https://www.paddyprocurement.ap.gov.in/paddy/mobilereports/trucksheetprintview.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, ViewFTODetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 8) {
                        if (Helper.isConnectedToInternet(context)) {
                            // At position 8 both handled roles open the same screen, but the
                            // separate branches still keep the role check, so other roles open
                            // nothing.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, ViewFTODetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, ViewFTODetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    } else if (position == 9) {
                        // Position 9 is the last one handled in this menu and only ROLE_RBK has a
                        // screen there. For any position above 9 a tap does nothing, not even the
                        // connectivity check.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, ViewFTODetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }

                    }
                } else if (value.equalsIgnoreCase("PR")) {
                    // "PR" menu, handled at positions 0 to 4. It checks only ROLE_RBK,
                    // ROLE_RBK_ALL and ROLE_CUSTOFF, so ROLE_RBK_VAA and the "59" role open
                    // nothing here.
                    if (position == 0) {
                        if (Helper.isConnectedToInternet(context)) {
                            // Only ROLE_RBK can open VehicleRegistrationActivity in this adapter,
                            // and only from position 0 of this menu.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                Intent intent = new Intent(context, VehicleRegistrationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                // ROLE_RBK_ALL and ROLE_CUSTOFF share this screen at position 0
                                // through separate but identical branches.
                                Intent intent = new Intent(context, RBKCheckListDetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, RBKCheckListDetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }else if(position == 1) {
                        // Example: with value "PR" and role ROLE_RBK, a tap at position 1 shows
                        // the alert when offline. When online it does nothing, because only
                        // ROLE_RBK_ALL and ROLE_CUSTOFF have a branch here.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, GeoTagActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, GeoTagActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    } else if(position == 2) {
                        if (Helper.isConnectedToInternet(context)) {
                            // The branches here are ordered differently from other positions. Each
                            // branch tests a distinct role, so only the first match matters and
                            // the order changes nothing.
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, MillInspectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK)) {
                                // ROLE_RBK reaches GrievanceRecordingActivity at position 2.
                                // ROLE_CUSTOFF reaches it at position 3 and ROLE_RBK_ALL at
                                // position 4.
                                Intent intent = new Intent(context, GrievanceRecordingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, MillInspectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    } else if(position == 3) {
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                // ROLE_RBK_ALL gets OpenMarketActivity at position 3 of this menu.
                                // ROLE_RBK_VAA gets the same screen only through position 2 of the
                                // "P" menu.
                                Intent intent = new Intent(context, OpenMarketActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, GrievanceRecordingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    } else if(position == 4) {
                        // Position 4 is the last handled in this menu. For higher positions the
                        // tap does nothing, with no connectivity check and no alert.
                        if (Helper.isConnectedToInternet(context)) {
                            if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_RBK_ALL)) {
                                Intent intent = new Intent(context, GrievanceRecordingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } else if (Common.getUSER_ROLE().equalsIgnoreCase(Common.ROLE_CUSTOFF)) {
                                Intent intent = new Intent(context, WebViewReportsActivity.class);
                                // Uses the same "URL" extra key as the report tiles of the "P"
                                // menu.
                                intent.putExtra("URL", "https://paddyprocurement.ap.gov.in/paddy/mobilereports/viewcustodianreport.apcsc");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        } else {
                            final Dialog aDialog = AlertBox.showAlertDialog(context, "Please Check Internet Connectivity");
                            Button okBtn = (Button) aDialog.findViewById(R.id.btnOk);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aDialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null array counts as empty, so the list shows no rows instead of throwing. Otherwise
        // the count is the number of names, whatever the length of icons.
        if (moduleNames == null || moduleNames.length == 0) {
            return 0;
        } else {
            return moduleNames.length;
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It caches the
     * tile card, icon and label found in the inflated modules_item row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView moduleItem;
        ImageView moduleIcon;
        TextView moduleName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The click listener goes on this card, so a tap anywhere on the tile counts. The cast
            // assumes the row's moduleItem view is a CardView and throws ClassCastException
            // otherwise.
            moduleItem = (CardView) itemView.findViewById(R.id.moduleItem);
            moduleIcon = (ImageView) itemView.findViewById(R.id.moduleIcon);
            moduleName = (TextView) itemView.findViewById(R.id.moduleName);
        }
    }

}

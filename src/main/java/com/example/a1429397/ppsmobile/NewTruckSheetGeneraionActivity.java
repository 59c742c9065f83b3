/*
 * Builds a truck sheet from server data. Loading the masters fills the RBK, mill-type and
 * weigh-bridge spinners; picking an RBK loads its vehicles, and picking a vehicle loads that
 * vehicle's lots into the list. The chosen ids live in String fields that each spinner listener
 * overwrites, and validate reads them together with the weight fields, the lots marked "01" and
 * the captured photo. generate posts everything, fetches the print text for the returned
 * truck-sheet number, prints it on the shared Bluetooth printer, and shows the server message
 * before returning to the main drawer screen.
 */
package com.example.a1429397.ppsmobile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Meldeto.CustomSpinner;
import com.Meldeto.FarmerTruckSheetAdapter;
import com.example.a1429397.ppsmobile.databinding.ActivityNewTruckSheetGeneraionBinding;
import com.models.FarmerTruckSheetDetailsBean;
import com.renvevel.BluetoothPrinter;
import com.renvevel.Enums.PrinterTypes;
import com.renvevel.PrinterWidth;
import com.tcs.pps.AlertBox;
import com.tcs.pps.Common;
import com.tcs.pps.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * New truck-sheet generation: RBK, vehicle, mill, weighment and the farmers' lots loaded on the truck.
 * The lots are the vehicle's GLT lots at the RBK; the truck sheet made of them is printed on the
 * Bluetooth printer.
 */
public class NewTruckSheetGeneraionActivity extends AppCompatActivity {

    private ActivityNewTruckSheetGeneraionBinding binding;
    private TruckSheetService service;
    /**
     * Spinner rows from the server. Column 1 of each row is the id that the matching String field
     * receives when that row is picked, so a list must be assigned before its spinner can fire a
     * selection.
     */
    private ArrayList<ArrayList<String>> rbkData, vehicleData, millTypeData, bridgeData;
    /**
     * Replaced by a new list each time showLots runs; validate and generate read the beans of the
     * list last handed to the adapter.
     */
    private ArrayList<FarmerTruckSheetDetailsBean> lots = new ArrayList<>();
    /**
     * "" marks a choice not yet made; weighType is "B" (weigh bridge) or "S" (weighing scale).
     */
    private String rbkId = "", vehicleNo = "", millTypeId = "", bridgeId = "", weighType = "", imageBase64 = "";
    /**
     * Matched in onActivityResult to pick out the camera's reply.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 3;
    /**
     * The same static INSTANCE is also set up by ProcurementActivity, which calls initService on
     * it with its own handler.
     */
    public static BluetoothPrinter mBtp = BluetoothPrinter.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewTruckSheetGeneraionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        service = new TruckSheetService(this);
        binding.gltlistview.setLayoutManager(new LinearLayoutManager(this));
        // Stays hidden until the weigh-bridge radio is checked; with the scale chosen, generate
        // sends an empty bridge.
        binding.weighBridgeLL.setVisibility(View.GONE);
        // Setup failures are only logged, so the screen still opens without a printer; printData
        // catches its own print errors as well.
        try {
            mBtp.initService(this, mHandler);
            mBtp.setDebugService(true);
            mBtp.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
            mBtp.setPrinterType(PrinterTypes.NGX_ESC_COMMANDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.connectBtn.setOnClickListener(v -> {
            try {
                mBtp.showDeviceList(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.weighRadioGP.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than weighRB counts as the weighing scale "S".
            weighType = checkedId == R.id.weighRB ? "B" : "S";
            binding.weighBridgeLL.setVisibility(checkedId == R.id.weighRB ? View.VISIBLE : View.GONE);
        });
        // The intent gives no output file, so the camera returns only a thumbnail Bitmap in the
        // "data" extra, which onActivityResult encodes.
        binding.truckimage.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE));
        binding.generateBtn.setOnClickListener(v -> {
            if (validate()) {
                generate();
            }
        });
        binding.rbkSpinner.setOnItemSelectedListener(Pick.listener(position -> {
            rbkId = rbkData.get(position).get(1);
            // A new RBK voids the old vehicle and its lots, so that a vehicle from another RBK can
            // never reach generate.
            vehicleNo = "";
            showLots(new JSONArray());
            // Position 0 requests nothing; for any later row the reply replaces the vehicle
            // spinner's adapter with that RBK's vehicles.
            if (position > 0) {
                service.get(Config.truck_common + "getgltvehiclelist/" + rbkId + "/" + Common.getUsername() + "/" + Common.getSessionId(), response -> {
                    vehicleData = TruckSheetService.rows(response.optJSONArray("VEHICLE_DTLS"), "vehicle_num", "vehicle_num");
                    binding.vehicleNospinner.setAdapter(new CustomSpinner(this, vehicleData));
                });
            }
        }));
        binding.vehicleNospinner.setOnItemSelectedListener(Pick.listener(position -> {
            vehicleNo = vehicleData.get(position).get(1);
            // Old lots are cleared at once, so a stale list is never shown or submitted while the
            // new lot request is pending.
            showLots(new JSONArray());
            if (position > 0) {
                service.get(Config.truck_common + "getgltlotdtls/" + rbkId + "/" + vehicleNo + "/" + Common.getUsername() + "/" + Common.getSessionId(),
                        response -> showLots(response.optJSONArray("GLT_DTLS")));
            }
        }));
        binding.millTypeNamespinner.setOnItemSelectedListener(Pick.listener(position -> millTypeId = millTypeData.get(position).get(1)));
        binding.weighBridgeNamespinner.setOnItemSelectedListener(Pick.listener(position -> bridgeId = bridgeData.get(position).get(1)));
        // Runs after every listener is attached. Each list is assigned before its adapter is set,
        // because setting an adapter can fire the listener for row 0, which reads that list.
        service.get(Config.truck_common + "gettrucksheetmasters/" + Common.getDistrictId() + "/" + Common.getUsername() + "/" + Common.getSessionId(), response -> {
            rbkData = TruckSheetService.rows(response.optJSONArray("RBK_DTLS"), "pcc_name", "pcc_code");
            millTypeData = TruckSheetService.rows(response.optJSONArray("MILLTYPE_DTLS"), "mill_type", "mill_type_id");
            bridgeData = TruckSheetService.rows(response.optJSONArray("WEIGHBRIDGE_DTLS"), "bridge_name", "bridge_id");
            binding.rbkSpinner.setAdapter(new CustomSpinner(this, rbkData));
            binding.millTypeNamespinner.setAdapter(new CustomSpinner(this, millTypeData));
            binding.weighBridgeNamespinner.setAdapter(new CustomSpinner(this, bridgeData));
        });
    }

    private void showLots(JSONArray array) {
        lots = new ArrayList<>();
        // A null array, as when the reply lacks GLT_DTLS, gives an empty list rather than an
        // error.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            FarmerTruckSheetDetailsBean bean = new FarmerTruckSheetDetailsBean();
            bean.setGlt_id(o.optString("glt_id"));
            bean.setFarmer_name(o.optString("farmer_name"));
            bean.setGrade_name(o.optString("grade_name"));
            bean.setBags(o.optString("bags"));
            bean.setQty(o.optString("qty"));
            // Every bean starts as "", so no lot counts as chosen in validate or generate until
            // its isProcured becomes "01".
            bean.setIsProcured("");
            lots.add(bean);
        }
        binding.gltlistview.setAdapter(new FarmerTruckSheetAdapter(this, lots));
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Checks run in order and stop at the first failure, whose message is the only one shown.
     */
    private boolean validate() {
        String message = null;
        int selectedBags = 0;
        boolean anyLot = false;
        // Sums the bags entered on the chosen lots and keeps the last lot whose count is out of
        // range.
        for (FarmerTruckSheetDetailsBean bean : lots) {
            if ("01".equals(bean.getIsProcured())) {
                anyLot = true;
                // A missing or non-digit entry counts as 0, which then fails the range check
                // below.
                int bags = bean.getNo_of_bags() == null || !bean.getNo_of_bags().matches("[0-9]+") ? 0 : Integer.parseInt(bean.getNo_of_bags());
                // Example: a lot offering 40 bags with "45" entered gives 45 > 40, so that
                // farmer's message is set.
                if (bags == 0 || bags > Integer.parseInt(bean.getBags())) {
                    message = "Bags to be loaded for " + bean.getFarmer_name() + " should be between 1 and " + bean.getBags();
                }
                // An out-of-range count still adds to the total, but the lot message then stops
                // the total check from running.
                selectedBags += bags;
            }
        }
        // The header checks below overwrite message, so a lot error is shown only when every field
        // up to the lot check passes; for example, an empty vehicle hides any bad bag count.
        if (rbkId.isEmpty()) {
            message = "Please select RBK";
        } else if (vehicleNo.isEmpty()) {
            message = "Please select Vehicle Number";
        } else if (millTypeId.isEmpty()) {
            message = "Please select Mill Type";
        } else if (weighType.isEmpty()) {
            message = "Please select Weigh Bridge or Weighing Scale";
        } else if (weighType.equals("B") && bridgeId.isEmpty()) {
            message = "Please select Weigh Bridge";
        } else if (!text(binding.truckGrossQty).matches("[0-9]+(\\.[0-9]*)?|\\.[0-9]+") || !text(binding.truckTareQty).matches("[0-9]+(\\.[0-9]*)?|\\.[0-9]+")
                || !text(binding.truckNetQty).matches("[0-9]+(\\.[0-9]*)?|\\.[0-9]+")) {
            message = "Please enter Gross, Tare and Net Weight";
        } else if (Math.abs(Double.parseDouble(text(binding.truckGrossQty)) - Double.parseDouble(text(binding.truckTareQty))
                - Double.parseDouble(text(binding.truckNetQty))) > 0.01) {
            message = "Net Weight should be Gross Weight less Tare Weight";
        } else if (!text(binding.gunnyWeight).matches("[0-9.]+")) {
            message = "Please enter Gunny Weight";
        } else if (!text(binding.totalNoOfBags).matches("[0-9]+")) {
            message = "Please enter Total No. of Bags";
        } else if (!anyLot) {
            message = "Please select atleast one GLT lot";
        } else if (message == null && selectedBags != Integer.parseInt(text(binding.totalNoOfBags))) {
            message = "Total No. of Bags should match the bags of the selected lots";
        } else if (message == null && imageBase64.isEmpty()) {
            message = "Please capture Image...";
        }
        if (message != null) {
            AlertBox.showAlertDialog(this, message);
        }
        return message == null;
    }

    private void generate() {
        JSONObject parms = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (FarmerTruckSheetDetailsBean bean : lots) {
                // Only lots marked "01" are sent, each with the bags entered for it rather than
                // the bags it offers.
                if ("01".equals(bean.getIsProcured())) {
                    list.put(new JSONObject().put("glt_id", bean.getGlt_id()).put("bags", bean.getNo_of_bags()));
                }
            }
            parms.put("USER_ID", Common.getUsername());
            parms.put("Session_Id", Common.getSessionId());
            parms.put("pcc_code", rbkId);
            parms.put("vehicle_no", vehicleNo);
            parms.put("mill_type", millTypeId);
            parms.put("weigh_type", weighType);
            // bridgeId may still hold an earlier pick after switching to the scale, so it is sent
            // only for "B".
            parms.put("weigh_bridge", weighType.equals("B") ? bridgeId : "");
            parms.put("gross_weight", text(binding.truckGrossQty));
            parms.put("tare_weight", text(binding.truckTareQty));
            parms.put("net_weight", text(binding.truckNetQty));
            parms.put("gunny_weight", text(binding.gunnyWeight));
            parms.put("total_bags", text(binding.totalNoOfBags));
            parms.put("IMAGE", imageBase64);
            parms.put("GLT_LIST", list);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        service.post(Config.truck_common + "generatenewtrucksheet", parms, response -> {
            final String message = response.optString("RESPONSE_MSG");
            // The truck-sheet number from the post reply names the sheet whose print text is
            // fetched.
            service.get(Config.PRINT_TRUCHSHEET_DETAILS_URL + response.optString("TRUCKSHEET_NO") + "/" + Common.getUsername() + "/" + Common.getSessionId(), print -> {
                JSONArray details = print.optJSONArray("TRUCKSHEET_PRINT_DTLS");
                if (details != null && details.length() > 0) {
                    printData(details.optJSONObject(0).optString("PRINT_VALUES"));
                }
                // The result dialog appears after the print attempt, whether or not any print text
                // came back.
                final Dialog dialog = AlertBox.showAlertDialog(this, message);
                dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, NavDrawerMainActivity.class);
                    // CLEAR_TOP removes the screens above an existing NavDrawerMainActivity, so
                    // Back does not return to this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            });
        });
    }

    /**
     * The camera's thumbnail becomes the truck photo sent as Base64 JPEG.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing or non-Bitmap extra leaves the previous photo and
        // imageBase64 as they were.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            // Base64.DEFAULT breaks lines every 76 characters, and these line breaks go into the
            // IMAGE value that generate sends.
            imageBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            binding.truckimage.setImageBitmap(photo);
        }
    }

    /**
     * The server's print text, rendered monospace as a raster image for the printer; print
     * exceptions are only logged.
     */
    private void printData(String value) {
        TextPaint tp = new TextPaint();
        tp.setColor(Color.BLACK);
        tp.setTextSize(32);
        tp.setTypeface(Typeface.MONOSPACE);
        // Wraps the text at the printer's maximum image width, so no line runs past the paper.
        StaticLayout layout = new StaticLayout(value, tp, mBtp.getMaxImgPrintWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, true);
        // createBitmap rejects a zero height, so an empty text still gets a 1-pixel-high image.
        Bitmap bmp = Bitmap.createBitmap(mBtp.getMaxImgPrintWidth(), Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        try {
            mBtp.printRasterImage(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Printer messages: the connection state in arg1, the device name, a status text.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BluetoothPrinter.MESSAGE_STATE_CHANGE) {
                // arg1 carries the connection state; any state other than connected or connecting
                // shows "not connected".
                binding.connectStatus.setText(msg.arg1 == BluetoothPrinter.STATE_CONNECTED ? "connected"
                        : msg.arg1 == BluetoothPrinter.STATE_CONNECTING ? "connecting..." : "not connected");
            } else if (msg.what == BluetoothPrinter.MESSAGE_DEVICE_NAME) {
                // The device name comes in the message's data Bundle and replaces the plain
                // "connected" text.
                binding.connectStatus.setText("connected: " + msg.getData().getString(BluetoothPrinter.DEVICE_NAME));
            } else if (msg.what == BluetoothPrinter.MESSAGE_STATUS) {
                binding.connectStatus.setText(msg.getData().getString(BluetoothPrinter.STATUS_TEXT));
            }
        }
    };
}

/*
 * Builds the app's small message dialogs and shows them before handing them back. create inflates
 * the given layout into a title-less Dialog that cannot be cancelled, putting the app name in its
 * title and the message in its text. dismissOnClick then makes each button close it. The dialog is
 * already showing when it is returned, so a caller that needs its own action replaces a button's
 * listener afterwards.
 */
package com.tcs.pps;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * The app's message dialogs, already shown when returned. OK closes the dialog unless the caller sets
 * its own listener on btnOk / btnOk_two / btnCancel_two.
 */
public class AlertBox {

    public static Dialog showAlertDialog(Context context, String message) {
        Dialog dialog = create(context, R.layout.custom_alert, message);
        dismissOnClick(dialog, R.id.btnOk);
        dialog.show();
        return dialog;
    }

    public static Dialog showTwoButtonAlertDialog(Context context, String message) {
        Dialog dialog = create(context, R.layout.custom_alert1, message);
        dismissOnClick(dialog, R.id.btnOk_two);
        dismissOnClick(dialog, R.id.btnCancel_two);
        dialog.show();
        return dialog;
    }

    public static Dialog showAlertDialogDismisable(Context context, String message) {
        return showAlertDialog(context, message);
    }

    private static Dialog create(Context context, int layout, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back and outside taps do not close it; its buttons do.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.textTitle)).setText(R.string.app_name);
        ((TextView) dialog.findViewById(R.id.textMsg)).setText(message);
        return dialog;
    }

    private static void dismissOnClick(final Dialog dialog, int buttonId) {
        Button button = dialog.findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

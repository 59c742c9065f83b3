package com.renvevel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.ProgressBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.renvevel.Enums.NGXBarcodeCommands;

import java.util.Arrays;

/**
 * Holds the printer's UI pieces: the context given to initService, the activity showing the
 * device list, the discovery progress bar and the connection progress dialog.
 */
final class DialogHelper {
    Context context;

    Context activity;

    ProgressBar progressBar;

    final MainThreadProgressDialog progressDialog = new MainThreadProgressDialog();

    DialogHelper(BluetoothPrinter printer, byte unused) {
    }

    /**
     * Sets the activity the dialogs belong to; null clears it.
     */
    static void setActivityVariable(DialogHelper helper, Context activity) {
        helper.activity = activity;
    }

    /**
     * The "Connecting..." dialog of the activity. show() and dismiss() may be called from any
     * thread (setState runs on the connect thread too); both are posted to the main thread, and
     * do nothing while no activity is set.
     */
    final class MainThreadProgressDialog {
        private ProgressDialog dialog;

        private Context owner;

        void show() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (!(activity instanceof Activity) || ((Activity) activity).isFinishing()) {
                        return;
                    }
                    if (dialog == null || owner != activity) {
                        owner = activity;
                        dialog = new ProgressDialog(activity);
                        dialog.setMessage("Connecting...");
                    }
                    dialog.show();
                }
            });
        }

        void dismiss() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Draws the barcode or QR code of the message: modules at least minWidth dots wide, bars of
     * the given height, on white, optionally with the message under it.
     *
     * @return the bitmap, or null if the message cannot be encoded in that symbology
     */
    static Bitmap generateBarcode(String message, NGXBarcodeCommands type, int minWidth, int height, Layout.Alignment textAlignment, boolean addText) {
        BarcodeFormat format;
        switch (type) {
            case QRCode: format = BarcodeFormat.QR_CODE; break;
            case CODE39: format = BarcodeFormat.CODE_39; break;
            case UPCA: format = BarcodeFormat.UPC_A; break;
            case JAN13_EAN13: format = BarcodeFormat.EAN_13; break;
            case JAN8_EAN8: format = BarcodeFormat.EAN_8; break;
            case ITF: format = BarcodeFormat.ITF; break;
            case CODABAR: format = BarcodeFormat.CODABAR; break;
            default: format = BarcodeFormat.CODE_128; break;
        }
        BitMatrix matrix;
        try {
            // Width 0 gives one dot per module; each module is then widened to minWidth.
            matrix = new MultiFormatWriter().encode(message, format, 0, format == BarcodeFormat.QR_CODE ? 0 : 1);
        } catch (Exception e) {
            DebugLog.logException("Barcode generation failed", e);
            return null;
        }
        int maxWidth = ImageUtils.getMaxImgPrintWidth();
        int modules = matrix.getWidth();
        int scale = Math.max(minWidth, 1);
        if (format == BarcodeFormat.QR_CODE) {
            // For a QR code the height is its side in dots.
            scale = Math.max(scale, height / modules);
        }
        if (modules * scale > maxWidth) {
            scale = Math.max(maxWidth / modules, 1);
        }
        int codeWidth = modules * scale;
        int codeHeight = format == BarcodeFormat.QR_CODE ? matrix.getHeight() * scale : height;

        int textHeight = 0;
        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        if (addText) {
            textHeight = (int) Math.ceil(paint.getFontSpacing());
        }

        int width = Math.max(codeWidth, 1);
        int[] pixels = new int[width * (codeHeight + textHeight)];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < codeHeight; y++) {
            int row = format == BarcodeFormat.QR_CODE ? y / scale : 0;
            for (int x = 0; x < codeWidth; x++) {
                if (matrix.get(x / scale, row)) {
                    pixels[y * width + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, codeHeight + textHeight, Bitmap.Config.ARGB_8888);
        if (addText) {
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mutable);
            float x = 0;
            if (textAlignment == Layout.Alignment.ALIGN_CENTER) {
                paint.setTextAlign(Paint.Align.CENTER);
                x = width / 2f;
            } else if (textAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
                paint.setTextAlign(Paint.Align.RIGHT);
                x = width;
            }
            canvas.drawText(message, x, codeHeight - paint.ascent(), paint);
            bitmap = mutable;
        }
        return bitmap;
    }
}

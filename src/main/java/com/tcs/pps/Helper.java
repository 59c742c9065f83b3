package com.tcs.pps;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers shared by the screens.
 */
public class Helper {

    public static boolean isConnectedToInternet(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Works with any context, the application's included: the message is shown as a toast, and the
     * returned builder carries it for callers that add buttons and show it on an activity.
     */
    public static AlertDialog.Builder AlertBox(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        return new AlertDialog.Builder(context).setMessage(message);
    }

    /**
     * Marks a form label as required by appending a red asterisk to its text.
     */
    public static void setMandatoryField(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        int start = text.length();
        text.append(" *");
        text.setSpan(new ForegroundColorSpan(Color.RED), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * The farmer photo as Base64 (Base64.DEFAULT, with line breaks) of a quality-50 JPEG, as
     * RegisterLandDetails encodes its land photo.
     */
    public static String getStringImage(Bitmap bmp) {
        return encodeJpeg(bmp, 50);
    }

    /**
     * The passbook photo, encoded like getStringImage but at JPEG quality 100 so its print stays
     * readable.
     */
    public static String getStringImage1(Bitmap bmp) {
        return encodeJpeg(bmp, 100);
    }

    private static String encodeJpeg(Bitmap bmp, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Logs a failure under tag, naming the method it happened in; message may be null.
     */
    public static void writeLog(String tag, String method, String message) {
        Log.e(tag, method + ": " + message);
    }
}

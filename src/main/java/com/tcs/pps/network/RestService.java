/*
 * Runs one HTTP request on a background thread with HttpURLConnection and reports the outcome on
 * the main thread. onPreExecute can show a blocking progress dialog. doInBackground writes the
 * body, reads the reply text and records the status code in a shared field. onPostExecute closes
 * the dialog and picks the listener callback from that status. Set the content type before
 * execute, because only the background step reads it.
 */
package com.tcs.pps.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.tcs.pps.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request in the background and replies to the listener on the main thread:
 * onSuccess(requestCode, body) for HTTP 200, onError(status, message) otherwise.
 */
public class RestService extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final ResponseListener listener;
    private final int requestCode;
    private final String url;
    private final String method;
    private final String body;
    private final boolean showProgress;
    private final String waitMessage;
    private String contentType = "application/json";
    private ProgressDialog progressDialog;
    private int status;

    public RestService(Context context, ResponseListener listener, int requestCode, String url, String unused,
                       String method, String body, boolean showProgress, String waitMessage) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
        this.url = url;
        this.method = method;
        this.body = body;
        this.showProgress = showProgress;
        this.waitMessage = waitMessage;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(waitMessage);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(Config.SOCKET_TIMEOUT_MS);
            connection.setReadTimeout(Config.SOCKET_TIMEOUT_MS);
            // The body goes out only if it is non-empty and the method is not GET, compared
            // without regard to case. For example, "application/json" becomes the header
            // "application/json; charset=utf-8".
            if (body != null && !body.isEmpty() && !ResponseListener.GET.equalsIgnoreCase(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            status = connection.getResponseCode();
            // Codes of 400 and up are read from the error stream, which can be null; the reply is
            // then the empty string.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            // Any exception, such as a timeout or a bad URL, ends as status -1 with the
            // exception's text as the reply, so the listener gets onError(-1, text).
            status = -1;
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only exactly 200 counts as success; a 201 or a 204 goes to onError with its body.
        if (status == HttpURLConnection.HTTP_OK) {
            listener.onSuccess(requestCode, response);
        } else {
            listener.onError(status, response);
        }
    }
}

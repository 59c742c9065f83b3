/*
 * Callback reporting a request's outcome as success or error, plus GET and POST method-name
 * constants.
 */
package com.tcs.pps.network;

public interface ResponseListener {
    public static final String GET = "GET";
    public static final String POST = "POST";

    public void onSuccess(int responseCode, String jsonResponse);

    public void onError(int errorCode, String error);
}

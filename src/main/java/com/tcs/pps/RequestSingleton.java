package com.tcs.pps;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, built on the application context so no screen is held by it.
 */
public class RequestSingleton {
    private static RequestSingleton mInstance;
    private final Context mCtx;
    private final RequestQueue mRequestQueue;

    private RequestSingleton(Context appContext) {
        mCtx = appContext;
        mRequestQueue = Volley.newRequestQueue(appContext);
    }

    /**
     * Any context will do; the queue is made once per application.
     */
    public static synchronized RequestSingleton getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (mInstance == null || mInstance.mCtx != appContext) {
            mInstance = new RequestSingleton(appContext);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        mRequestQueue.add(req);
    }
}

package com.renvevel;

import android.util.Log;

/**
 * Debug logging of the printer service; trace lines are written only in debug mode.
 */
final class DebugLog {
    private static final String TAG = "NGX";

    private static boolean debugMode = false;

    private DebugLog() {
    }

    static boolean isDebugMode() {
        return debugMode;
    }

    static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Logs the name of the calling method.
     */
    static void logTrace() {
        if (debugMode) {
            // The caller is the frame just after this method's own frame.
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            for (int i = 0; i < trace.length - 1; i++) {
                if (trace[i].getClassName().equals(DebugLog.class.getName())) {
                    Log.d(TAG, trace[i + 1].getClassName() + "." + trace[i + 1].getMethodName());
                    return;
                }
            }
        }
    }

    static void logTrace(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    static void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    /**
     * Each byte as two upper-case hex digits followed by one space: {1B, 00, 55, 00} gives
     * "1B 00 55 00 ". ConnectedThread compares printer replies in this form.
     */
    static String bytesToHex(byte... bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString();
    }
}

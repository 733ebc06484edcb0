/*
 * Logs under one fixed tag, but only after setDebug(true). By default every call is silent.
 */
package com.garvoza.zbx.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ZbxLog";

    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }

    public static void json(String json) {
        if (debug) {
            // JSON text is written as is at debug level, without reformatting.
            Log.d(TAG, json);
        }
    }
}

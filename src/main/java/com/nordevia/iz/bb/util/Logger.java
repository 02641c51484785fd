/*
 * Routes all logging to android.util.Log under one fixed tag, which the tests filter on.
 */
package com.nordevia.iz.bb.util;

import android.util.Log;

public class Logger {

    public static final String TAG = "AdManager2";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        // A null message is logged as the text null.
        Log.e(TAG, String.valueOf(message));
    }
}

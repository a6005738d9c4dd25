// Stand-in: the logging helper under its short names, writing to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {

    static final String TAG = "LogUtils";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void a(int value) {
        Log.d(TAG, String.valueOf(value));
    }
}

// Stand-in: the logging helper, writing to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {

    static final String TAG = "LogUtils";

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}

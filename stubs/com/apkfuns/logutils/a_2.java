// Stand-in: the logging helper's second short-named entry, writing to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class a_2 {

    public static void a(String message) {
        Log.d(LogUtils.TAG, String.valueOf(message));
    }
}

/*
 * Shows a long toast through the application instance, so no Activity context is needed.
 */
package cn.com.dornezo.purifier.common.util;

import android.widget.Toast;

import cn.com.dornezo.purifier.PurifierApplication;

/**
 * 常用Toast操作
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(PurifierApplication.instance, message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Returns the device id from the telephony system service, or an empty string when the context is
 * null; getTelephonyManager repeats that null check and returns null for a null context.
 */
package cn.com.dornezo.purifier.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备相关信息
 */
public class DeviceUtils {
    public static String getDeviceId(Context context) {
        return context != null ? getTelephonyManager(context).getDeviceId() : "";
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)
                : null;
    }
}

/*
 * Wraps private-mode SharedPreferences, which are looked up by file name on every call.
 */
package cn.com.dornezo.purifier.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 常用SharedPreferences操作
 */
public class PrefsUtils {

	public static SharedPreferences getPreferences(Context context, String prefs) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String prefs, String key, String def) {
		return getPreferences(context, prefs).getString(key, def);
	}

	public static boolean putString(Context context, String prefs, String key,
									 String value) {
		// commit writes synchronously and returns whether it succeeded, and that result is passed
		// back to the caller.
		return getEditor(context, prefs).putString(key, value).commit();
	}

	/**
	 * Each call returns a fresh editor, and its changes apply only once it is committed.
	 */
	public static SharedPreferences.Editor getEditor(Context context, String prefs) {
		return getPreferences(context, prefs).edit();
	}
}

/*
 * Thin wrappers that create a new Gson for each conversion; fromJson maps null or empty text to
 * null, and toJson maps a null object to null.
 */
package cn.com.dornezo.purifier.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Json相关操作
 */
public class GsonUtils {
	public static <T> T fromJson(String json, Class<T> clazz) {
		return StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, clazz);
	}

	public static String toJson(Object object) {
		return object == null ? null : new Gson().toJson(object);
	}

    /**
     * Unlike fromJson there is no empty check here; the text goes straight to Gson.
     */
    public static <T> List<T> fromJsonList(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}

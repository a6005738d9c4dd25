/*
 * Reads the server's JSON envelope: parseJson yields null for empty or malformed text, and the
 * other methods each reparse the string and fall back to false or an empty string instead of
 * throwing.
 */
package cn.com.dornezo.purifier.http;

import cn.com.dornezo.purifier.common.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求响应的
 * 包解析
 */
public class ResponseParser {

    public static JSONObject parseJson(String response) {
        JSONObject jsonObject = null;

        if (!StringUtils.isEmpty(response)) {
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException ignored) {
            }
        }

        return jsonObject;
    }

    public static boolean isSuccess(String response) {
        boolean isRight = false;

        JSONObject jsonObject = parseJson(response);
        if (jsonObject != null) {
            try {
                // Success means a top-level code of 200; a missing or non-numeric code counts as
                // failure, e.g. {"code":500} gives false.
                if (200 == jsonObject.getInt("code")) {
                    isRight = true;
                }
            } catch (JSONException ignored) {
            }
        }

        return isRight;
    }

    public static String getMsg(String response) {
        String msg = "";

        JSONObject jsonObject = parseJson(response);

        if (jsonObject != null) {
            try {
                msg = jsonObject.getString("msg");
            } catch (JSONException ignored) {
            }
        }

        return msg;
    }

    public static String getData(String response) {
        String data = "";

        JSONObject jsonObject = parseJson(response);

        if (jsonObject != null) {
            try {
                // A nested object or array comes back as its JSON text, so callers can parse it
                // again; a missing data key yields "".
                data = jsonObject.getString("data");
            } catch (JSONException ignored) {
            }
        }

        return data;
    }
}

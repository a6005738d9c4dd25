/*
 * Volley request that decodes the response body as text and records its HTTP status:
 * parseNetworkResponse stores statusCode and decodes the body, deliverResponse hands the text to
 * the listener, and getParams supplies the POST form fields.
 */
package cn.com.dornezo.purifier.http.core;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.apkfuns.logutils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class StringRequest extends Request<String> {

    private final Response.Listener<String> mListener;

    private int statusCode;

    private Map mParams;

    public StringRequest(int method,String url, Map mParams,
                         Response.Listener<String> mListener,
                         Response.ErrorListener mErrorListener) {
        super(method, url, mErrorListener);
        this.mListener = mListener;
        this.mParams = mParams;
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams() {

        // 日志中隐藏 token
        Object logged = mParams;
        // The token is masked only in a copied map used for logging; the original map, with the
        // real token, is what Volley sends.
        if (mParams != null && mParams.containsKey("token")) {
            Map<Object, Object> masked = new HashMap<Object, Object>(mParams);
            masked.put("token", "***");
            logged = masked;
        }
        LogUtils.d(getUrl()+logged);
        return mParams;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {

        // Set before delivery so BaseHttpRequest.deliverSuccess can read it; stays 0 until a
        // response arrives.
        statusCode = response.statusCode;

        String parsed;
        try {
            // Charset comes from the Content-Type header, with Volley falling back to ISO-8859-1
            // when none is named; an unknown charset drops to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        LogUtils.d(getUrl()+parsed);
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}

/*
 * Base of the app's Volley calls: execute checks connectivity, adds the stored user's token and
 * hands the params to the subclass's send, which must build the request and assign the request
 * field. Volley's error and success callbacks land here and are forwarded to the HttpListener;
 * when offline no request is made and only noNet is called.
 */
package cn.com.dornezo.purifier.http;

import cn.com.dornezo.purifier.PurifierApplication;
import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.NetworkUtils;
import cn.com.dornezo.purifier.http.core.HttpListener;
import cn.com.dornezo.purifier.http.core.StringRequest;
import cn.com.dornezo.purifier.model.UserInfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley 请求的父类
 */
public abstract class BaseHttpRequest implements
        Response.ErrorListener,
        Response.Listener {

    protected String url;
    protected Map<String, String> params;
    protected StringRequest request;
    protected HttpListener<String> listener;

    public BaseHttpRequest(String url,
                           Map<String, String> params,
                           HttpListener<String> listener) {
        this.url = url;
        this.params = params;
        this.listener = listener;
    }

    public void execute() {

        if (NetworkUtils
                .isNetworkAvailable(PurifierApplication.context)) {
            if (params == null) {
                params = new HashMap<>();
            }

            UserInfo info = UserStore.getUser();

            if (info != null) {
                // Writes into the caller's map, so a reused params map keeps the token; with no
                // logged-in user the request goes out without one.
                params.put("token", info.getToken());
            }

            send(params);
        } else {
            if (listener != null) {
                listener.noNet(this);
            }
        }
    }

    protected abstract void send(Map<String, String> params);

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {

            LogUtils.d(url + ": onErrorResponse.");

            listener.onError(this, error);
        }
    }

    @Override
    public void onResponse(Object response) {

        deliverSuccess((String) response);

    }

    /**
     * Reads the status code from request, so send must have set that field before Volley can
     * respond.
     */
    public void deliverSuccess(String response) {
        if (listener != null) {
            listener.onSuccess(this, request.getStatusCode(), response);
        }
    }
}

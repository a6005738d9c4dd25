package cn.com.dornezo.purifier.http;

import cn.com.dornezo.purifier.http.core.HttpListener;
import cn.com.dornezo.purifier.http.core.RequestManager;
import cn.com.dornezo.purifier.http.core.StringRequest;

import com.android.volley.Request;

import java.util.Map;

/**
 * Always POSTs; the inherited tag is used as the request URL.
 */
public class TaggedHttpRequest extends BaseHttpRequest {

    private Object tag2;
    private int method = Request.Method.POST;

    public TaggedHttpRequest(Object tag2,
                             String tag,
                             Map<String, String> params,
                             HttpListener<String> listener) {
        super(tag, params, listener);

        this.tag2 = tag2;
    }

    @Override
    protected void send(Map<String, String> params) {
        request = new StringRequest(method, tag, params,
                this, this);
        // tag2 becomes the Volley tag, the key RequestManager.cancelPendingRequests matches on.
        request.setTag(tag2);

        RequestManager
                .getInstance()
                .addToRequestQueue(request);
    }
}

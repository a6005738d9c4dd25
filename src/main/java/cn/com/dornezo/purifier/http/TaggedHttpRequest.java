/*
 * Concrete request used by callers such as SmsSender: send builds a StringRequest carrying the
 * params and tag and queues it on the shared RequestManager.
 */
package cn.com.dornezo.purifier.http;

import cn.com.dornezo.purifier.http.core.HttpListener;
import cn.com.dornezo.purifier.http.core.RequestManager;
import cn.com.dornezo.purifier.http.core.StringRequest;

import com.android.volley.Request;

import java.util.Map;

/**
 * Always POSTs to the inherited url.
 */
public class TaggedHttpRequest extends BaseHttpRequest {

    private Object tag;
    private int method = Request.Method.POST;

    public TaggedHttpRequest(Object tag,
                             String url,
                             Map<String, String> params,
                             HttpListener<String> listener) {
        super(url, params, listener);

        this.tag = tag;
    }

    @Override
    protected void send(Map<String, String> params) {
        // Passing this as both listeners routes Volley's replies back into BaseHttpRequest, whose
        // deliverSuccess reads this field for the status code.
        request = new StringRequest(method, url, params,
                this, this);
        // tag becomes the Volley tag, the key RequestManager.cancelPendingRequests matches on.
        request.setTag(tag);

        // Needs RequestManager.init to have run first, since getInstance returns null until then.
        RequestManager
                .getInstance()
                .addToRequestQueue(request);
    }
}

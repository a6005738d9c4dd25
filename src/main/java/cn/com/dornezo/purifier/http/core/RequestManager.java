/*
 * Process-wide holder of one Volley RequestQueue: init creates it once from a context, ignoring
 * null contexts and later calls; getInstance returns null until then.
 */
package cn.com.dornezo.purifier.http.core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 请求队列
 * 管理器
 */
public class RequestManager {

    private RequestQueue mRequestQueue;

    private static RequestManager mInstance;

    private RequestManager(Context mContext) {
        mRequestQueue = Volley.newRequestQueue(mContext);
    }

    public static RequestManager getInstance(){
        return mInstance;
    }

    /**
     * 初始化
     */
    public static void init(Context mContext) {
        // The outer check skips locking once created; the inner one stops two racing callers from
        // both building a queue.
        if(mContext!=null&&mInstance==null){
            synchronized (RequestManager.class){
                if(mInstance==null){
                    mInstance = new RequestManager(mContext);
                }
            }
        }
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            // Volley matches the tag by reference, so the same object passed to setTag must be
            // given here.
            mRequestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }


}

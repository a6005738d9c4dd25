/*
 * Callbacks from BaseHttpRequest: success with status and body, Volley errors, and noNet when
 * execute sent nothing for lack of connection.
 */
package cn.com.dornezo.purifier.http.core;

import cn.com.dornezo.purifier.http.BaseHttpRequest;

import com.android.volley.VolleyError;

/**
 * Http 请求
 * 回调
 */
public interface HttpListener<T> {

     void onSuccess(BaseHttpRequest request, int statusCode, T response);

     void onError(BaseHttpRequest request, VolleyError error);

     void noNet(BaseHttpRequest request);

}

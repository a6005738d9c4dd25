/*
 * Default HttpListener that unwraps the JSON envelope with ResponseParser: subclasses implement
 * getData for code 200 and onFailed for other codes, while no-network and Volley errors are
 * handled here with a toast or by dismissing the loading dialog.
 */
package cn.com.dornezo.purifier.http.core;

import android.os.Looper;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.device.LoadingDialog;
import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.ResponseParser;

import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;

public abstract class BaseHttpListener implements HttpListener<String> {

    @Override
    public void onSuccess(BaseHttpRequest request, int statusCode, String response) {
        LogUtils.d("onSuccess. :"+response);

        // The status code is ignored; e.g. {"code":200,"data":"x"} calls getData("x"),
        // {"code":401,"msg":"m"} calls onFailed("m"), and non-JSON text only shows a toast.
        if (ResponseParser.parseJson(response) != null) {
            if (ResponseParser.isSuccess(response)) {
                //获取数据
                this.getData(ResponseParser.getData(response));
            } else {
                //失败: msg 信息返回
                this.onFailed(ResponseParser.getMsg(response));
            }
        } else {
            ToastUtils.show("出错啦~");
        }
    }

    public abstract void getData(String data);

    public abstract void onFailed(String msg);

    //无网络
    @Override
    public void noNet(BaseHttpRequest request) {

        // Toasts need a Looper on the calling thread, so one is prepared here when the thread has
        // none.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        ToastUtils.show("世界上最遥远的距离就是没网~");

        if (Looper.myLooper() == null) {
            Looper.loop();
        }
    }

    //网络错误
    @Override
    public void onError(BaseHttpRequest request, VolleyError error) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        //网络错误，清除 loadingDialog
        LoadingDialog.dismissLoading();

        if (Looper.myLooper() == null) {
            Looper.loop();
        }
    }
}

/*
 * Handles the reply to a mode-change request. A reply starts a status poll for the requested mode,
 * while no network or an error clears the fragment's modeChanging flag so the change is treated as
 * over.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.core.HttpListener;

import com.android.volley.VolleyError;

/**
 * 请求返回后启动轮询任务，每秒刷新一次设备状态
 */
class StartPollingListener implements HttpListener {

    final DeviceDetailFragment fragment;
    final String mode;

    StartPollingListener(DeviceDetailFragment fragment, String mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public void onStatusResponse(BaseHttpRequest request, int statusCode, String result) {
        // The earlier poll held in modePollTask is stopped before the new one replaces it, so it
        // cannot keep refreshing with an old mode.
        if (fragment.modePollTask != null) {
            fragment.modePollTask.cancel();
        }
        fragment.modePollTask = new StatusPollTask(fragment, mode);
        // Runs at once and then every 1000 ms on modeTimer; StatusPollTask cancels itself after
        // ten counted refreshes, so about ten seconds.
        fragment.modeTimer.schedule(fragment.modePollTask, 0, 1000);
    }

    @Override
    public void noNet(BaseHttpRequest request) {
        fragment.modeChanging = false;
        ToastUtils.show("世界上最遥远的距离就是没网~");
    }

    @Override
    public void onError(BaseHttpRequest request, VolleyError error) {
        fragment.modeChanging = false;
    }

    @Override
    public void onSuccess(BaseHttpRequest request, int statusCode, Object response) {
        onStatusResponse(request, statusCode, (String) response);
    }

}

/*
 * Reacts to the server's answer to a switch request from DeviceDetailFragment. On success it
 * replaces the fragment's switchPollTask with a new ModePollTask that carries the requested
 * switchStatus, and runs it on switchTimer. On error or no network it only resets the fragment's
 * switching flag, and noNet also shows a toast.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.core.HttpListener;

import com.android.volley.VolleyError;

class CountdownHttpListener implements HttpListener {

    final DeviceDetailFragment fragment;
    final String switchStatus;

    CountdownHttpListener(DeviceDetailFragment fragment, String switchStatus) {
        this.fragment = fragment;
        this.switchStatus = switchStatus;
    }

    @Override
    public void onSuccess(BaseHttpRequest request, int httpStatus, Object response) {
        // The response is cast to String, so any other body type throws ClassCastException.
        scheduleRefresh(request, httpStatus, (String) response);
    }

    public void scheduleRefresh(BaseHttpRequest request, int httpStatus, String response) {
        // Cancelling the old task first leaves one poller on the timer instead of adding one more
        // per success.
        if (fragment.switchPollTask != null) {
            fragment.switchPollTask.cancel();
        }
        fragment.switchPollTask = new ModePollTask(fragment, switchStatus);
        // start the polling task right away, then repeat every second
        fragment.switchTimer.schedule(fragment.switchPollTask, 0, 1000);
    }

    @Override
    public void onError(BaseHttpRequest request, VolleyError error) {
        fragment.switching = false;
    }

    @Override
    public void noNet(BaseHttpRequest request) {
        fragment.switching = false;
        ToastUtils.show("世界上最遥远的距离就是没网~");
    }
}

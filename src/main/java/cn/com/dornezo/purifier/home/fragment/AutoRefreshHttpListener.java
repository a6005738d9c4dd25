/*
 * Reacts to the server's answer to a timing request from DeviceDetailFragment. On success it swaps
 * the fragment's timingPollTask for a new FlagPollTask on timingTimer. On error or no network it
 * only resets the fragment's timingSetting flag, and noNet also shows a toast.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.core.HttpListener;

import com.android.volley.VolleyError;

class AutoRefreshHttpListener implements HttpListener {

    final DeviceDetailFragment fragment;
    final String timing;

    AutoRefreshHttpListener(DeviceDetailFragment fragment, String timing) {
        this.fragment = fragment;
        this.timing = timing;
    }

    @Override
    public void onSuccess(BaseHttpRequest request, int httpStatus, Object response) {
        // The response is cast to String, so a body of any other type throws ClassCastException
        // here.
        scheduleRefresh(request, httpStatus, (String) response);
    }

    public void scheduleRefresh(BaseHttpRequest request, int httpStatus, String response) {
        // Cancelling the previous task first keeps a single poller on the timer; without it, each
        // success would add one more once-a-second poll.
        if (fragment.timingPollTask != null) {
            fragment.timingPollTask.cancel();
        }
        fragment.timingPollTask = new FlagPollTask(fragment, timing);
        // start the polling task right away, then repeat every second
        fragment.timingTimer.schedule(fragment.timingPollTask, 0, 1000);
    }

    @Override
    public void onError(BaseHttpRequest request, VolleyError error) {
        fragment.timingSetting = false;
    }

    @Override
    public void noNet(BaseHttpRequest request) {
        fragment.timingSetting = false;
        ToastUtils.show("世界上最遥远的距离就是没网~");
    }
}

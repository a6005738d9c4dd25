/*
 * Handles the reply after a timing request on DeviceDetailFragment. It stores the parsed detail
 * and ends the fragment's timingSetting state once the device's timing equals the value sent. It
 * then redraws the timing view.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

class TimingHttpListener extends BaseHttpListener {

    final DeviceDetailFragment fragment;
    final String timingValue;

    TimingHttpListener(DeviceDetailFragment fragment, String timingValue) {
        this.fragment = fragment;
        this.timingValue = timingValue;
    }

    @Override
    public void getData(String data) {
        fragment.detailInfo = GsonUtils.fromJson(data, DeviceDetailInfo.class);
        if (fragment.detailInfo != null) {
            // For example, sending "7200" and getting a reported timing of 7200 ends the setting
            // state. A timingValue that is not a whole number makes Long.valueOf throw
            // NumberFormatException.
            if (Long.valueOf(timingValue) == fragment.detailInfo.getTiming()) {
                fragment.timingSetting = false;
            }
            fragment.updateTimingView();
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }
}

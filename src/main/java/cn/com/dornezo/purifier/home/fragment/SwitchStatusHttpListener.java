/*
 * Handles the reply after a switch request on DeviceDetailFragment. It stores the parsed detail
 * and, once the device reports the requested switchStatus, ends the fragment's switching state. If
 * the device is then closed, it also resets the clock icon and hides the timing text. The progress
 * circle, pager and background are refreshed on every reply that parses.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

import com.apkfuns.logutils.LogUtils;

class SwitchStatusHttpListener extends BaseHttpListener {

    final DeviceDetailFragment fragment;
    final String switchStatus;

    SwitchStatusHttpListener(DeviceDetailFragment fragment, String switchStatus) {
        this.fragment = fragment;
        this.switchStatus = switchStatus;
    }

    @Override
    public void getData(String data) {
        LogUtils.d("****************************" + switchStatus);
        fragment.detailInfo = GsonUtils.fromJson(data, DeviceDetailInfo.class);
        if (fragment.detailInfo != null) {

            // Until the reported status equals switchStatus, switching stays true and the pager
            // keeps receiving true.
            if (StringUtils.equals(switchStatus, fragment.detailInfo.getSwitchStatus())) {
                if (!fragment.detailInfo.isOpen()) {
                    fragment.clockImageView.setImageResource(R.drawable.common_clock);
                    // INVISIBLE hides the text but keeps its space in the layout.
                    fragment.timingTextView.setVisibility(View.INVISIBLE);
                }
                fragment.switching = false;
            }
            fragment.updateCircleProgress();
            fragment.pagerAdapter.update(fragment.detailInfo, fragment.switching, fragment.modeChanging);
            fragment.updateBackground();
        }

    }

    @Override
    public void onFailed(String message) {
        // On failure, detailInfo and the switching flag are left unchanged.
        ToastUtils.show(message);
    }
}

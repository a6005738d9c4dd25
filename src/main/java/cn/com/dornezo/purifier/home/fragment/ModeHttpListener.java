/*
 * Handles the reply after a mode change on DeviceDetailFragment. It stores the parsed detail and
 * ends the fragment's modeChanging state once the device reports the requested mode. It then
 * refreshes the pager and background.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

class ModeHttpListener extends BaseHttpListener {

    final DeviceDetailFragment fragment;
    final String modeValue;

    ModeHttpListener(DeviceDetailFragment fragment, String modeValue) {
        this.fragment = fragment;
        this.modeValue = modeValue;
    }

    @Override
    public void getData(String data) {
        fragment.detailInfo = GsonUtils.fromJson(data, DeviceDetailInfo.class);
        if (fragment.detailInfo != null) {
            // modeChanging stays true until the reported mode equals modeValue; for example,
            // requested "2" and reply mode "2" clears it, and until then the pager keeps receiving
            // true.
            if (StringUtils.equals(modeValue, fragment.detailInfo.getMode())) {
                fragment.modeChanging = false;
            }
            fragment.pagerAdapter.update(fragment.detailInfo, fragment.switching, fragment.modeChanging);
            fragment.updateBackground();
        }
    }

    @Override
    public void onFailed(String message) {
        // On failure, detailInfo and the modeChanging flag are left unchanged.
        ToastUtils.show(message);
    }
}

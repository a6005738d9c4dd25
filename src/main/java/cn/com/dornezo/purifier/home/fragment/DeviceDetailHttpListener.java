/*
 * Applies a device-detail reply to DeviceDetailFragment. The JSON is parsed into the fragment's
 * shared detailInfo. The header texts, pager, progress circle, timing view and background are then
 * refreshed from it. Invited devices lose the more button. The error dot is shown when the device
 * reports open, reminders are on and errors are listed. Failures only show a toast.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.device.PurifierMode;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

class DeviceDetailHttpListener extends BaseHttpListener {

    final DeviceDetailFragment fragment;

    DeviceDetailHttpListener(DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getData(String data) {
        // The parsed object replaces detailInfo before any check, so a null result also clears it
        // and leaves every view as it was.
        fragment.detailInfo = GsonUtils.fromJson(data, DeviceDetailInfo.class);
        if (fragment.detailInfo != null) {
            // For an isInvited of "1", the more button is removed with GONE and the clock icon is
            // pinned to the parent's right edge.
            if (StringUtils.equals("1", fragment.detailInfo.getIsInvited())) {
                fragment.moreImageView.setVisibility(View.GONE);
                // The cast assumes clockImageView sits in a RelativeLayout. The params are edited
                // in place and set back so that the view is laid out again.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.clockImageView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                fragment.clockImageView.setLayoutParams(layoutParams);
            }
            fragment.nameTextView.setText(fragment.detailInfo.getName());
            String modeText = PurifierMode.getModeText(fragment.detailInfo.getMode());
            fragment.modeTextView.setText(fragment.getString(R.string.home_device_detail_subtitle,
                    modeText, PurifierMode.getStatusText(fragment.detailInfo.getSwitchStatus())));
            fragment.temperatureTextView.setText(fragment.detailInfo.getTemperature());
            fragment.humidityTextView.setText(fragment.detailInfo.getHumidity());
            fragment.totalWorkTimeTextView.setText(fragment.detailInfo.getTotm());
            fragment.totalPurifiedTimeTextView.setText(fragment.detailInfo.getTopur());
            fragment.outsidePm25TextView.setText(fragment.getString(R.string.home_device_detail_outside_pm25,
                    fragment.detailInfo.getPm2p5Out()));
            // The fragment's current switching and modeChanging flags are handed to the pager
            // together with the new data.
            fragment.pagerAdapter.update(fragment.detailInfo, fragment.switching, fragment.modeChanging);
            fragment.updateCircleProgress();
            fragment.updateTimingView();
            fragment.updateBackground();
            // 有异常信息
            if (fragment.detailInfo.isOpen() && StringUtils.equals("1", fragment.detailInfo.getErrorreminder())//提醒为1，需要显示红点，否则不显示红点
                    && !ListUtils.isEmpty(fragment.detailInfo.getErrorMsg())) {
                // This listener only makes the dot visible; it never hides it.
                fragment.errorImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // On failure, detailInfo and all views keep their previous values.
        ToastUtils.show(message);
    }
}

/*
 * First page of device controls, with power, auto mode and sleep mode. setData stores the latest
 * device detail, sets the power label from the switch status and picks the pressed icons from
 * isOpen and the mode. A tap marks its button "设置中" and reports through the StringCallback: a mode
 * code through onModeSelected or the target power state through onSwitchSelected. It resets
 * Switch2View's labels, so setSwitch2View and setListener must be called before any tap.
 */
package cn.com.dornezo.purifier.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

public class SwitchView extends LinearLayout {

    @Bind(R.id.autoTextView)
    TextView autoTextView;

    @Bind(R.id.sleepTextView)
    TextView sleepTextView;

    @Bind(R.id.switchTextView)
    TextView switchTextView;

    private Switch2View switch2View;

    private StringCallback listener;

    private DeviceDetailInfo deviceDetail;

    public SwitchView(Context context) {
        super(context);

        // With attachToRoot true, the layout's views become children of this LinearLayout before
        // ButterKnife binds them.
        LayoutInflater.from(context).inflate(R.layout.home_device_detail_page1, this, true);
        ButterKnife.bind(this);
    }

    private void setIconDrawable(TextView v, int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, drawable, null, null);
    }

    public void resetModeLabels() {
        autoTextView.setText("自动");
        sleepTextView.setText("睡眠");
    }

    @OnClick({R.id.autoTextView, R.id.sleepTextView})
    public void changeMode(View view) {
        if (deviceDetail == null) {
            return;
        }

        // Mode changes need status "1"; the power toggle below does its own check.
        if (!StringUtils.equals("1", deviceDetail.getSwitchStatus())) {
            return;
        }

        // Clearing the other page's speed labels and this page's mode labels leaves only the
        // tapped button showing "设置中".
        switch2View.resetSpeedLabels();
        resetModeLabels();

        switch (view.getId()) {
            // Auto sends "0" and sleep sends "1", distinct from Switch2View's "2" to "4".
            case R.id.autoTextView:
                autoTextView.setText("设置中");
                listener.onModeSelected("0");
                break;
            case R.id.sleepTextView:
                sleepTextView.setText("设置中");
                listener.onModeSelected("1");
                break;
            default:
                //do nothing
        }
    }

    /**
     * Works whenever the status is "1" or "0", not only when on. Other statuses do nothing.
     * onSwitchSelected gets the target state, "0" for off and "1" for on.
     */
    @OnClick(R.id.switchTextView)
    public void changeSwitch() {
        if (deviceDetail == null) {
            return;
        }

        // Other statuses, which setData labels "离线", match no case, so nothing happens.
        switch (deviceDetail.getSwitchStatus()) {
            //设置为关机状态
            case "1":
                switchTextView.setText("设置中");
                listener.onSwitchSelected("0");
                break;
            //设置为开机状态
            case "0":
                switchTextView.setText("设置中");
                listener.onSwitchSelected("1");
                break;
        }

    }

    /**
     * deviceDetail must be non-null, since isOpen is called on it first.
     */
    public void setData(DeviceDetailInfo deviceDetail, boolean updateStatus, boolean updateMode) {
        this.deviceDetail = deviceDetail;
        //重置电源按钮图标
        setIconDrawable(switchTextView, deviceDetail.isOpen() ? R.drawable.home_device_switch_press : R.drawable.home_device_switch_normal);
        // updateStatus true leaves the power label as it is, so a pending "设置中" survives a
        // refresh; false rewrites it from the status.
        if (updateStatus) {
        } else {
            // Example: "1" shows "开机", "0" shows "关机", and anything else, such as "-1", shows
            // "离线".
            switch (deviceDetail.getSwitchStatus()) {
                case "1":
                    switchTextView.setText("开机");
                    break;
                case "0":
                    switchTextView.setText("关机");
                    break;
                default:
                    switchTextView.setText("离线");
                    break;
            }
        }

        // updateMode false restores "自动" and "睡眠"; true keeps a pending label.
        if (updateMode) {
        } else {
            this.resetModeLabels();
        }

        //重置状态图标
        setIconDrawable(autoTextView, R.drawable.home_device_auto_normal);
        setIconDrawable(sleepTextView, R.drawable.home_device_sleep_normal);

        //根据模式显示按钮图标
        if (deviceDetail.isOpen()) {
            switch (deviceDetail.getMode()) {
                case "0":
                    setIconDrawable(autoTextView, R.drawable.home_device_auto_press);
                    break;
                case "1":
                    setIconDrawable(sleepTextView, R.drawable.home_device_sleep_press);
                    break;
                default:
                    //do nothing
            }
        }
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public void setSwitch2View(Switch2View switch2View) {
        this.switch2View = switch2View;
    }

}

/*
 * Second page of device controls, with three fan-speed buttons. setData stores the latest device
 * detail and shows the pressed icon for the current speed. A tap, accepted only when the device is
 * on, marks that button "设置中" and passes the speed's mode code to the listener. It resets
 * SwitchView's mode labels, so setSwitchView and setListener must both be called before any tap.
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

public class Switch2View extends LinearLayout {

    @Bind(R.id.intermediateSpeedTextView)
    TextView intermediateSpeedTextView;

    @Bind(R.id.lowSpeedTextView)
    TextView lowSpeedTextView;

    @Bind(R.id.highSpeedTextView)
    TextView highSpeedTextView;

    /**
     * Companion page with the auto and sleep buttons; each tap resets both pages, so only one of
     * them shows a pending label.
     */
    private SwitchView switchView;

    private DeviceDetailInfo deviceDetail;

    private StringCallback listener;

    public Switch2View(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.home_device_detail_page2, this, true);
        // The @Bind fields are filled from the layout just inflated into this view and stay null
        // before this line.
        ButterKnife.bind(this);
    }

    private void setIconDrawable(TextView v, int icon) {
        // Bounds are set by hand because setCompoundDrawables draws with whatever bounds the
        // drawable already has.
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, drawable, null, null);
    }

    public void resetSpeedLabels() {
        highSpeedTextView.setText("三档");
        intermediateSpeedTextView.setText("二档");
        lowSpeedTextView.setText("一档");
    }

    @OnClick({R.id.highSpeedTextView, R.id.intermediateSpeedTextView, R.id.lowSpeedTextView})
    public void changeMode(View view) {
        if (deviceDetail == null) {
            return;
        }

        // Taps are ignored unless the switch status is "1".
        if (!StringUtils.equals("1", deviceDetail.getSwitchStatus())) {
            return;
        }

        switchView.resetModeLabels();
        resetSpeedLabels();

        // Mode codes are low "2", intermediate "3" and high "4"; SwitchView uses "0" and "1" for
        // auto and sleep.
        switch (view.getId()) {
            case R.id.lowSpeedTextView:
                lowSpeedTextView.setText("设置中");
                listener.onModeSelected("2");
                break;
            case R.id.intermediateSpeedTextView:
                intermediateSpeedTextView.setText("设置中");
                listener.onModeSelected("3");
                break;
            case R.id.highSpeedTextView:
                highSpeedTextView.setText("设置中");
                listener.onModeSelected("4");
                break;
            default:
                //do nothing
        }

    }

    /**
     * deviceDetail must be non-null. updateMode true keeps the current labels, so a pending
     * "设置中" survives the refresh.
     */
    public void setData(DeviceDetailInfo deviceDetail, boolean updateMode) {
        this.deviceDetail = deviceDetail;
        //重置档位图标
        setIconDrawable(intermediateSpeedTextView, R.drawable.home_device_intermediate_normal);
        setIconDrawable(lowSpeedTextView, R.drawable.home_device_low_normal);
        setIconDrawable(highSpeedTextView, R.drawable.home_device_high_normal);
        if (!updateMode) {
            this.resetSpeedLabels();
        }

        //根据模式显示图标
        if (deviceDetail.isOpen()) {
            switch (deviceDetail.getMode()) {
                case "2":
                    setIconDrawable(lowSpeedTextView, R.drawable.home_device_low_press);
                    break;
                case "3":
                    setIconDrawable(intermediateSpeedTextView, R.drawable.home_device_intermediate_press);
                    break;
                case "4":
                    setIconDrawable(highSpeedTextView, R.drawable.home_device_high_press);
                    break;
                default:
                    //do nothing
            }
        }
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public void setSwitchView(SwitchView switchView) {
        this.switchView = switchView;
    }

}

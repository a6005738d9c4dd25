/*
 * Asks the user to confirm that the device is ready for network setup before moving on to
 * DeviceWifiActivity. It passes along the device type received in the "type" extra. The next
 * button only proceeds while the check box is ticked, and the back key returns to the device type
 * list.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;

/**
 * 用于确认设备是否可以入网，勾选确认后进入设备wifi页
 */
public class DeviceConfirmActivity extends BaseActivity {

    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.nextButton)
    Button nextButton;
    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    private String deviceType;

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_confirm_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.setTitle("确认设备状态");
    }


    @Override
    protected void initData() {
        deviceType = getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new DeviceConfirmBackClickListener(this));
        checkBox.setOnCheckedChangeListener(new DeviceConfirmCheckedListener(this));
    }

    @OnClick(R.id.nextButton)
    public void next() {
        // While the box is unticked, a click does nothing and shows no message.
        if (checkBox.isChecked()) {
            Intent intent = new Intent(this, DeviceWifiActivity.class);
            intent.putExtra("type", deviceType);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // start opens the type list and finishes this activity, which replaces the default back
        // behaviour.
        DeviceTypeListActivity.start(this);
    }
}

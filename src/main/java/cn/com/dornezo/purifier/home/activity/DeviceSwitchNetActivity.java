/*
 * Has the user switch to another network in system settings, then starts device network setup and
 * reacts to its result. next opens settings, and every onResume except the first starts a
 * WifiConfigThread with the Wi-Fi name and password from the intent. A StateMessage delivered
 * through the event bus registered in initView decides what comes next. Success opens
 * DeviceConnectionActivity and failure returns to the type list.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.event.EventBusHelper;
import cn.com.dornezo.purifier.event.state.StateMessage;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.home.device.WifiConfigThread;

/**
 * 设备入网之前，让用户切换网络，用户选择系统里的wifi设置
 * 然后启动线程开始对设备进行入网
 */
public class DeviceSwitchNetActivity extends BaseActivity {

    @Bind(R.id.curWifiTextView)
    TextView curWifiTextView;
    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    /**
     * This stays true only until the first onResume, which runs when the screen opens rather than
     * on return from settings.
     */
    private boolean firstResume = true;
    private String wifiPassword;
    private String wifiName;
    private String deviceType;
    private WifiConfigThread wifiConnector;

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_switch_net_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        commonTitleView.setTitle("切换网络");
    }

    @Override
    protected void initData() {
        wifiPassword = getIntent().getStringExtra("pwd");
        wifiName = getIntent().getStringExtra("wifi");
        deviceType = getIntent().getStringExtra("type");

        curWifiTextView.setText("当前wifi:" + wifiName);
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new DeviceSwitchNetBackClickListener(this));
    }

    @OnClick(R.id.nextButton)
    public void next() {
        Intent wifiIntent;
        // Above API level 10 the general settings screen opens; older versions open the wireless
        // settings screen directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            wifiIntent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            wifiIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }

        startActivity(wifiIntent);
    }

    @Override
    public void onBackPressed() {
        DeviceTypeListActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to the destroyed activity; interrupt only signals the
        // thread, and how it responds is up to WifiConfigThread.
        EventBusHelper.unregister(this);
        if (wifiConnector != null) {
            wifiConnector.interrupt();
        }
    }

    // 入网结果：成功则进入连接等待页，失败则返回设备型号列表
    public void onEventMainThread(StateMessage event) {
        // On success the message text becomes the "id" extra, which DeviceConnectionActivity reads
        // as deviceId.
        if (event.isFlag()) {
            Intent intent = new Intent(this, DeviceConnectionActivity.class);
            intent.putExtra("type", deviceType);
            intent.putExtra("id", event.getMessage());
            startActivity(intent);
        } else {
            ToastUtils.show("入网失败");
            DeviceTypeListActivity.start(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //返回时没有第一次，这里默认是跳出设置界面已经选择wifi
        if (!firstResume) {
            // Only the newest setup may report; an earlier one still running is stopped.
            if (wifiConnector != null) {
                wifiConnector.interrupt();
            }
            wifiConnector = new WifiConfigThread(wifiName, wifiPassword);
            wifiConnector.start();
        }
        firstResume = false;
    }
}

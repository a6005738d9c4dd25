/*
 * Lets the user pick a scanned Wi-Fi network and enter its password. SSID, password and the device
 * type from the launching intent then go to DeviceSwitchNetActivity. The spinner's adapter wraps
 * the scanResults list directly, so new scans reach the screen by filling that list and calling
 * notifyDataSetChanged. initData turns Wi-Fi on if needed and loads a first scan; next either
 * rescans or moves on.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceWifiActivity extends BaseActivity {

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.wifiSpinner)
    Spinner wifiSpinner;
    @Bind(R.id.pwdEditText)
    EditText pwdEditText;

    private BaseListAdapter<ScanResult> wifiAdapter;
    /**
     * Shared with wifiAdapter. This class only appends to it and never removes entries.
     */
    private List<ScanResult> scanResults = new ArrayList<ScanResult>();

    /**
     * Read from the launching intent and passed on unchanged to the next screen.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_wifi_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.setTitle("设置WIFI");
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        wifiAdapter = new WifiListAdapter(this, this, scanResults, R.layout.home_device_wifi_item_view);
        wifiSpinner.setAdapter(wifiAdapter);

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            // Scan results are read right after Wi-Fi is switched on, so this first read may be
            // empty; next() reads them again while the list is empty.
            wifiManager.setWifiEnabled(true);
        }
        List<ScanResult> scanResultsNow = wifiManager.getScanResults();
        // Only a non-empty scan is copied into the shared list and announced to the adapter.
        if (!ListUtils.isEmpty(scanResultsNow)) {
            scanResults.addAll(scanResultsNow);
            wifiAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.nextButton)
    public void next() {
        // With nothing selected, this click only rescans and stays on the screen. The user has to
        // press again once networks appear.
        if (wifiSpinner.getSelectedItem() == null) {
            List<ScanResult> scanResultsNow = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getScanResults();
            if (!ListUtils.isEmpty(scanResultsNow)) {
                scanResults.addAll(scanResultsNow);
                wifiAdapter.notifyDataSetChanged();
            }
            return;
        }
        Intent intent = new Intent(this, DeviceSwitchNetActivity.class);
        // Only the chosen network's SSID is passed on. The password is trimmed first, so
        // surrounding spaces are not sent.
        intent.putExtra("wifi", ((ScanResult) wifiSpinner.getSelectedItem()).SSID);
        intent.putExtra("pwd", pwdEditText.getText().toString().trim());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new WifiBackClickListener(this));
    }

    /**
     * Back opens the device type list through DeviceTypeListActivity.start. super is not called,
     * so the default finish of this screen does not happen here.
     */
    @Override
    public void onBackPressed() {
        DeviceTypeListActivity.start(this);
    }

}

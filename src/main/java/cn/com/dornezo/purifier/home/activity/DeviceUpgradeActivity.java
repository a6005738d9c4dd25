/*
 * Shows a device's upgrade screen, titled from the launching intent's "name" extra. The "id" extra
 * is sent to the version-check endpoint, and the reply goes to DeviceUpgradeHttpListener.
 * requestUpgrade posts the same id to the upgrade endpoint with DeviceUpgradeRequestListener as
 * the callback. deviceId is only set in initData, so requestUpgrade sends a null id if it is
 * called before that.
 */
package cn.com.dornezo.purifier.home.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class DeviceUpgradeActivity extends BaseActivity {

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.deviceImageView)
    ImageView deviceImageView;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.nameTextView)
    TextView nameTextView;
    @Bind(R.id.versionTextView)
    TextView versionTextView;
    @Bind(R.id.descriptionTextView)
    TextView descriptionTextView;

    /**
     * Set once from the intent and reused by both requests, so the check and the upgrade always
     * name the same device.
     */
    private String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_upgrade_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("id");
        Map<String, String> parms = new HashMap<>();
        parms.put("id", deviceId);
        TaggedHttpRequest request = new TaggedHttpRequest(getContext(), "https://api.example/device/check", parms, new DeviceUpgradeHttpListener(this));
        request.execute();
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new DeviceUpgradeBackClickListener(this));
    }

    /**
     * Package-private so other classes in this package can call it. It only starts the request;
     * the outcome is handled by DeviceUpgradeRequestListener.
     */
    final void requestUpgrade() {
        Map<String, String> parms = new HashMap<>();
        parms.put("id", deviceId);
        TaggedHttpRequest request = new TaggedHttpRequest(getContext(), "https://api.example/device/upgrade", parms, new DeviceUpgradeRequestListener(this));
        request.execute();
    }

}

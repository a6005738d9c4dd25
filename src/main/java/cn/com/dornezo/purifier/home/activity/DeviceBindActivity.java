/*
 * Final naming step of adding a device. The model id and device token come in through intent
 * extras and the user types a name. next then posts the token, model, name and a status of "1" in
 * a TaggedHttpRequest handled by DeviceBindHttpListener. The back arrow is hidden and the back key
 * is ignored, so this screen offers no back navigation.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备绑定页，用户对设备进行命名后提交绑定
 */
public class DeviceBindActivity extends BaseActivity {

    @Bind(R.id.nameEditText)
    EditText nameEditText;
    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    private String modelId;
    private String deviceToken;

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_bind_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.getBackImageView().setVisibility(View.GONE);
        commonTitleView.setTitle("设备绑定");
    }

    @Override
    protected void initData() {
        // The extra named "type" supplies modelId and the one named "id" supplies deviceToken, so
        // the keys differ from the field names.
        modelId = getIntent().getStringExtra("type");
        deviceToken = getIntent().getStringExtra("id");
    }

    @Override
    public void onBackPressed() {
        // not support
    }

    @OnClick(R.id.nextButton)
    public void next() {
        String name = nameEditText.getText().toString().trim();
        // A name of only whitespace is trimmed to empty and rejected with a toast, and no request
        // is sent.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("名称不能为空");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("deviceToken", deviceToken);
            paramMap.put("modelId", modelId);
            paramMap.put("name", name);
            paramMap.put("status", "1");

            new TaggedHttpRequest(getContext(), "https://api.device-cloud.example/device/bind", paramMap, new DeviceBindHttpListener(this)).execute();
        }
    }
}

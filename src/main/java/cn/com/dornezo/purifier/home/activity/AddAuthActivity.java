/*
 * Lets the user grant another user access to a device by mobile number. The device id and name
 * arrive as intent extras in initData. submit reads the number from the bound edit text and posts
 * all three as form parameters in a TaggedHttpRequest, whose result goes to an AddAuthListener.
 */
package cn.com.dornezo.purifier.home.activity;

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

import com.apkfuns.logutils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 给其他用户授权页
 */
public class AddAuthActivity extends BaseActivity {

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.mobileEditText)
    EditText mobileEditText;

    private String deviceId;
    private String deviceName;

    @Override
    protected int getLayoutId() {
        return R.layout.me_add_auth_activity;
    }

    @Override
    protected void initView() {
        // This must run before any use of commonTitleView or mobileEditText, which stay null until
        // the binder fills them.
        ButterKnife.bind(this);
        commonTitleView.setTitle("授权给其他用户");
    }

    @Override
    protected void initData() {
        deviceId = this.getIntent().getStringExtra("id");
        deviceName = this.getIntent().getStringExtra("name");
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new AddAuthBackClickListener(this));
    }

    @OnClick(R.id.submitButton)
    public void submit() {
        // Trimming means input of only spaces counts as empty, so it shows the toast instead of
        // sending a request.
        String mobile = mobileEditText.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show("手机号不能为空");
        } else {
            LogUtils.d(mobile);

            Map<String, String> paramMap = new HashMap<>();
            // deviceId and deviceName are put into the map as null if the launching intent lacked
            // those extras.
            paramMap.put("id", deviceId);
            paramMap.put("name", deviceName);
            paramMap.put("mobile", mobile);
            new TaggedHttpRequest(getContext(), "https://api.device-cloud.example/user/auth/add", paramMap, new AddAuthListener(this)).execute();
        }
    }
}

/*
 * Login screen. login checks the mobile and password, encrypts the password and posts both, and
 * LoginResultListener handles the reply. The forgot-password and register links open
 * VerifyCodeActivity with a type extra that picks its mode. The eye icon toggles password masking.
 * The screen listens on the event bus between initView and onDestroy and closes when an enabled
 * Toggle arrives.
 */
package cn.com.dornezo.purifier.me.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.PurifierApplication;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.Encryptor;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.event.EventBusHelper;
import cn.com.dornezo.purifier.event.state.Toggle;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.mobileEditText) EditText mobileEditText;
    @Bind(R.id.passwordEditText) EditText passwordEditText;
    @Bind(R.id.eyeImageView) ImageView eyeImageView;

    /**
     * True while the password is hidden; showPwd reads it to choose the new mode and then flips
     * it.
     */
    private boolean passwordMasked = true;

    @Override
    protected int getLayoutId() {
        return R.layout.me_login_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // This is paired with the unregister in onDestroy, so after the screen is gone the bus no
        // longer calls onEventMainThread.
        EventBusHelper.register(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.forgetPwdTextView)
    public void forgetPwd() {
        Intent intent = new Intent(LoginActivity.this, VerifyCodeActivity.class);
        intent.putExtra("type", "password");
        startActivity(intent);
    }

    @OnClick(R.id.loginButton)
    public void login() {
        String mobile = mobileEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();

        // trim removes only outer whitespace, so "138 0000 0000" stays 13 characters and is
        // rejected; exactly 11 characters are required.
        if (StringUtils.length(mobile) != 11) {
            ToastUtils.show("请输入11位手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show("密码不能为空");
            return;
        }

        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // The trimmed password is encoded as UTF-8 bytes before encryption; getBytes with a
            // charset name declares UnsupportedEncodingException, which the surrounding try
            // covers.
            params.put("password", new Encryptor().encrypt(password.getBytes("UTF8")));

            new TaggedHttpRequest(getRequestTag(), "https://api.service.example/user/login", params, new LoginResultListener(this)).execute();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Called on the main thread for each posted Toggle; only an enabled toggle finishes the
     * screen, and a disabled one is ignored.
     */
    public void onEventMainThread(Toggle toggle) {
        if (toggle.isEnabled()) {
            finish();
        }
    }

    @OnClick(R.id.registerTextView)
    public void register() {
        Intent intent = new Intent(LoginActivity.this, VerifyCodeActivity.class);
        intent.putExtra("type", "register");
        startActivity(intent);
    }

    @OnClick(R.id.eyeImageView)
    public void showPwd() {
        // Traced from the start: passwordMasked is true, so the first click shows plain text with
        // the pressed eye icon. The flag then turns false, and the next click masks the password
        // again with the normal icon.
        passwordEditText.setTransformationMethod(passwordMasked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        eyeImageView.setBackgroundResource(passwordMasked ? R.drawable.common_eye_press : R.drawable.common_eye_normal);
        // Swapping the transformation method moves the cursor, so this puts it back after the last
        // character.
        passwordEditText.setSelection(passwordEditText.getText().toString().length());

        passwordMasked = !passwordMasked;
    }

    @OnClick(R.id.wxImageView)
    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        PurifierApplication.wxApi.sendReq(req);
    }

}

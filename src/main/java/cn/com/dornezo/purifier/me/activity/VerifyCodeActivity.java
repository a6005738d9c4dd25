/*
 * One screen serves registration, password reset and phone binding, chosen by the type extra.
 * initData reads that extra and sets the title and button text, and in register mode shows a tips
 * line with a clickable span. sendSms checks the mobile, locks the code view, restarts a
 * one-minute countdown and requests a code for the current type. submit validates the mobile, the
 * code and both passwords, then posts type-specific parameters to a per-type endpoint with its own
 * result listener.
 */
package cn.com.dornezo.purifier.me.activity;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.Encryptor;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.me.sms.SmsSender;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodeActivity extends BaseActivity {

    @Bind(R.id.commonTitleView) CommonTitleView commonTitleView;
    @Bind(R.id.mobileEditText) EditText mobileEditText;
    @Bind(R.id.smsEditText) EditText smsEditText;
    @Bind(R.id.smsTextView) TextView smsTextView;
    @Bind(R.id.passwordEditText) EditText passwordEditText;
    @Bind(R.id.repasswordEditText) EditText repasswordEditText;
    @Bind(R.id.registerTipsTextView) TextView registerTipsTextView;
    @Bind(R.id.submitButton) Button submitButton;

    /**
     * Set once from the intent. Any value other than register, password or bind leaves the
     * layout's title and button text unchanged and makes submit send nothing.
     */
    private String requestType;
    /**
     * requestId and token are read for every type but sent only by the bind branch of submit;
     * without those extras they are null.
     */
    private String requestId;
    private String token;

    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.me_verify_code_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        requestId = getIntent().getStringExtra("id");
        requestType = getIntent().getStringExtra("type");
        token = getIntent().getStringExtra("token");

        // A switch on a String throws NullPointerException if the type extra is missing, so every
        // caller must pass one; LoginActivity passes register or password.
        switch (requestType) {
            case "register":
                commonTitleView.setTitle("用户注册");
                submitButton.setText("立即注册");
                showRegisterTips();
                break;
            case "password":
                commonTitleView.setTitle("找回密码");
                submitButton.setText("重置");
                break;
            case "bind":
                commonTitleView.setTitle("绑定手机");
                submitButton.setText("绑定");
                break;
        }
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new VerifyCodeBackListener(this));
    }

    @OnClick(R.id.smsTextView)
    public void sendSms() {
        String mobile = mobileEditText.getText().toString().trim();
        // Same rule as in submit: exactly 11 characters after trimming, otherwise a toast and
        // nothing is locked or sent.
        if (StringUtils.length(mobile) != 11) {
            ToastUtils.show("请输入11位手机号");
            return;
        }

        // The code view is disabled and restyled before the countdown starts, so from here on it
        // stops taking taps.
        smsTextView.setEnabled(false);
        smsTextView.setBackgroundResource(R.drawable.common_button_sms);
        smsTextView.setTextColor(getResources().getColor(R.color.blue));
        startCountDown();

        new SmsSender(getRequestTag(), mobile, requestType).send();
    }

    @OnClick(R.id.submitButton)
    public void submit() {
        String sms = smsEditText.getText().toString().trim();
        String mobile = mobileEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        String repassword = repasswordEditText.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure: mobile length, non-empty
        // code, non-empty password, matching passwords. So only one toast appears per tap.
        if (StringUtils.length(mobile) != 11) {
            ToastUtils.show("请输入11位手机号");
            return;
        }
        if (StringUtils.isEmpty(sms)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        // Both entries are trimmed first, so "abc " and "abc" count as equal, and "abc" is what
        // gets encrypted.
        if (!StringUtils.equals(password, repassword)) {
            ToastUtils.show("两次密码不一致");
            return;
        }

        try {
            Map<String, String> params = new HashMap<>();
            // register and password send the same mobile, encrypted password and code and differ
            // only in endpoint and listener; bind also adds id and token. The try covers the
            // charset-name getBytes.
            switch (requestType) {
                case "register":
                    params.put("mobile", mobile);
                    params.put("password", new Encryptor().encrypt(password.getBytes("UTF8")));
                    params.put("sms", sms);
                    requestRegister(params);
                    break;
                case "password":
                    params.put("mobile", mobile);
                    params.put("password", new Encryptor().encrypt(password.getBytes("UTF8")));
                    params.put("sms", sms);
                    requestPasswordReset(params);
                    break;
                case "bind":
                    params.put("mobile", mobile);
                    params.put("id", requestId);
                    params.put("sms", sms);
                    params.put("token", token);
                    params.put("password", new Encryptor().encrypt(password.getBytes("UTF8")));
                    requestBindPhone(params);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A successful register reply goes to VerifyCodeResultListener, which saves the returned user
     * and opens HomeActivity.
     */
    private void requestRegister(Map<String, String> params) {
        new TaggedHttpRequest(getRequestTag(), "https://api.service.example/user/register", params, new VerifyCodeResultListener(this)).execute();
    }

    private void requestPasswordReset(Map<String, String> params) {
        new TaggedHttpRequest(getRequestTag(), "https://api.service.example/user/password", params, new VerifyCodeSuccessListener(this)).execute();
    }

    private void requestBindPhone(Map<String, String> params) {
        new TaggedHttpRequest(getRequestTag(), "https://api.service.example/user/bind", params, new LoginSuccessListener(this)).execute();
    }

    private void startCountDown() {
        if (countDownTimer == null) {
            // Built once, with a 60000 ms total and a 1000 ms interval: one tick per second for a
            // minute.
            countDownTimer = new SmsCountdownTimer(this, 60 * 1000, 1000);
        }

        // cancel before start removes any pending tick, so a resend begins a clean 60 seconds and
        // no ticks carry over from the earlier run.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void showRegisterTips() {
        // characters 23..32 of the tips text form the clickable link
        SpannableString span = new SpannableString(getString(R.string.register_tips));
        // setSpan throws if register_tips is shorter than 32 characters; the exclusive-exclusive
        // flag keeps text inserted at either end out of the span.
        span.setSpan(new PrivacyPolicySpan(this), 23, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        registerTipsTextView.setText(span);
        // LinkMovementMethod is what lets taps on the span reach PrivacyPolicySpan; without it the
        // span would not respond to clicks.
        registerTipsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        registerTipsTextView.setVisibility(View.VISIBLE);
    }

}

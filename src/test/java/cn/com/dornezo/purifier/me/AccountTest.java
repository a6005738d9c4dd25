/*
 * Walks the account flows through the real screens. login fills and submits LoginActivity.
 * fillVerifyCode drives the shared verify-code screen, whose mode comes from the type extra built
 * by verifyCode (register, password or bind); it requests the SMS code and reads it back from
 * Cloud. Tests check the toast, the next started activity, the user in UserStore and the scheme
 * Cloud recorded for each endpoint. Several tests sign up and then clear UserStore, so the flow
 * starts signed out while the account still exists on the cloud.
 */
package cn.com.dornezo.purifier.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.dornezo.purifier.CloudTest;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.activity.WebViewActivity;
import cn.com.dornezo.purifier.me.activity.LoginActivity;
import cn.com.dornezo.purifier.me.activity.VerifyCodeActivity;
import cn.com.dornezo.purifier.model.UserInfo;
import cn.com.dornezo.purifier.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.Cloud;

/**
 * Log in, register, reset password, WeChat login, log out and no network, through the real
 * activities on the cloud stand-in.
 */
public class AccountTest extends CloudTest {

    private LoginActivity login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.mobileEditText, mobile);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.loginButton);
        return login;
    }

    private static Intent verifyCode(String type) {
        return new Intent().putExtra("type", type);
    }

    /** Fills the verify-code form, asking the cloud for a code first. */
    private VerifyCodeActivity fillVerifyCode(Intent intent, String mobile, String password, String repeat) {
        VerifyCodeActivity screen = open(VerifyCodeActivity.class, intent);
        type(screen, R.id.mobileEditText, mobile);
        // Waiting for the sent toast makes sure a code has been issued for this mobile before
        // Cloud.lastSmsCode reads it.
        click(screen, R.id.smsTextView);
        awaitToast("验证码已发送,请注意查收");
        type(screen, R.id.smsEditText, Cloud.lastSmsCode(mobile));
        type(screen, R.id.passwordEditText, password);
        type(screen, R.id.repasswordEditText, repeat);
        return screen;
    }

    @Test
    public void logInRefusesAWrongPasswordThenOpensHome() {
        // Signing up and then clearing the store leaves a known account with nobody signed in. A
        // wrong password then shows 密码错误, starts nothing and stores no user.
        signUp("13900000001", "secret1");
        UserStore.clearUser();

        login("13900000001", "wrong");
        awaitToast("密码错误");
        assertNull(nextStarted());
        assertNull(UserStore.getUser());

        login("13900000001", "secret1");
        awaitStarted(HomeActivity.class);
        assertEquals("13900000001", UserStore.getUser().getMobile());
        // The login request must have gone over https.
        assertEquals("https", Cloud.lastScheme("/user/login"));
    }

    @Test
    public void logInChecksTheFormBeforeSending() {
        // A seven-digit mobile fails the 11-digit check, and an empty password fails next. Both
        // are refused locally, as their toasts show at once, and no activity starts.
        login("1390000", "secret1");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        login("13900000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        EditText password = login.findViewById(R.id.passwordEditText);
        click(login, R.id.eyeImageView);
        // Each tap toggles the transformation, so the second tap masks the password again.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.eyeImageView);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void registerCountsDownAndStoresTheUser() {
        VerifyCodeActivity register = fillVerifyCode(verifyCode("register"), "13900000002", "secret2", "other");
        TextView smsButton = register.findViewById(R.id.smsTextView);
        // Requesting a code disables the SMS button while it counts down, and one second of
        // main-looper time later it reads 59 seconds remaining.
        assertFalse(smsButton.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(register.getString(R.string.seconds_remain, 59L), smsButton.getText().toString());

        // The repeat field was filled with "other", so the first submit is refused for mismatched
        // passwords. Retyping it as secret2 lets registration reach Home.
        click(register, R.id.submitButton);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.repasswordEditText, "secret2");
        click(register, R.id.submitButton);
        awaitStarted(HomeActivity.class);
        assertEquals("13900000002", UserStore.getUser().getMobile());
        assertEquals("https", Cloud.lastScheme("/user/register"));
    }

    @Test
    public void registerRefusesAWrongCode() {
        VerifyCodeActivity register = fillVerifyCode(verifyCode("register"), "13900000003", "secret3", "secret3");
        // Types whichever of 000000 and 111111 differs from the code actually sent, so the code is
        // wrong whatever Cloud issued.
        type(register, R.id.smsEditText, "000000".equals(Cloud.lastSmsCode("13900000003")) ? "111111" : "000000");
        click(register, R.id.submitButton);
        awaitToast("验证码错误");
        assertNull(UserStore.getUser());
    }

    @Test
    public void registerTipsLinkOpensThePrivacyPage() {
        VerifyCodeActivity register = open(VerifyCodeActivity.class, verifyCode("register"));
        TextView tips = register.findViewById(R.id.registerTipsTextView);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span covers the policy title; clicking it starts WebViewActivity
        // with the privacy page as its url extra.
        assertEquals("《隐私权保护政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(tips);
        Intent page = awaitStarted(WebViewActivity.class);
        assertEquals("http://service.example/static/privacy.html", page.getStringExtra("url"));
    }

    @Test
    public void resetPasswordOpensLoginAndTheNewPasswordLogsIn() {
        // A reset with type password returns to Login rather than Home. Afterwards the old
        // password is refused and the new one logs in.
        signUp("13900000004", "old-secret");
        UserStore.clearUser();

        VerifyCodeActivity reset = fillVerifyCode(verifyCode("password"), "13900000004", "new-secret", "new-secret");
        click(reset, R.id.submitButton);
        awaitStarted(LoginActivity.class);
        assertEquals("https", Cloud.lastScheme("/user/password"));

        login("13900000004", "old-secret");
        awaitToast("密码错误");
        login("13900000004", "new-secret");
        awaitStarted(HomeActivity.class);
    }

    @Test
    public void weChatLoginBindsAMobileThenGoesHome() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.wxImageView);
        // Tapping the icon starts no screen in the app by itself.
        assertNull(nextStarted());

        // The WeChat stand-in's answer with a code reaches WXEntryActivity.
        open(WXEntryActivity.class, new Intent().putExtra("code", "wx-reader-1"));
        // A first-time code leads to the verify screen in bind mode. It finishes Login and stores
        // no user until a mobile is bound.
        Intent bind = awaitStarted(VerifyCodeActivity.class);
        assertEquals("bind", bind.getStringExtra("type"));
        assertTrue(login.isFinishing());
        assertNull(UserStore.getUser());

        VerifyCodeActivity screen = fillVerifyCode(bind, "13900000005", "secret5", "secret5");
        click(screen, R.id.submitButton);
        awaitStarted(HomeActivity.class);
        UserInfo user = UserStore.getUser();
        assertEquals("13900000005", user.getMobile());
        assertEquals("https", Cloud.lastScheme("/user/bind"));

        // The same WeChat user now has a mobile and goes straight home.
        UserStore.clearUser();
        // The store is cleared first, so reaching Home with the bound mobile shows the user came
        // back from the cloud by the same code.
        open(WXEntryActivity.class, new Intent().putExtra("code", "wx-reader-1"));
        awaitStarted(HomeActivity.class);
        assertEquals("13900000005", UserStore.getUser().getMobile());
    }

    @Test
    public void logOutAsksThenClearsTheUser() {
        signUp("13900000006", "secret6");
        HomeActivity home = open(HomeActivity.class, new Intent());
        android.support.v4.app.FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        // Switching to the second tab and idling the main looper lets that tab's content be
        // created, so the logout button exists when clicked.
        tabs.setCurrentTab(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        click(home, R.id.logoutButton);
        AlertDialog dialog = awaitDialog();
        // The negative button only dismisses, so the user stays stored; the positive button below
        // clears the user and opens Login.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("13900000006", UserStore.getUser().getMobile());

        click(home, R.id.logoutButton);
        click(awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitStarted(LoginActivity.class);
        assertNull(UserStore.getUser());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        signUp("13900000007", "secret7");
        UserStore.clearUser();
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes login stop at the no-network toast, with nothing started and
        // no user stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        login("13900000007", "secret7");
        assertEquals("世界上最遥远的距离就是没网~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(UserStore.getUser());
    }
}

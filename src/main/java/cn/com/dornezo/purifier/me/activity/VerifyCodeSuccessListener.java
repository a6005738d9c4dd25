/*
 * On success the verify-code screen is closed and the user goes to LoginActivity. On failure the
 * message is shown as a toast and the screen stays open.
 */
package cn.com.dornezo.purifier.me.activity;

import android.content.Intent;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class VerifyCodeSuccessListener extends BaseHttpListener {

    final VerifyCodeActivity activity;

    VerifyCodeSuccessListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * The json argument is never read, so any successful reply leads to the login screen.
     */
    @Override
    public void getData(String json) {
        // 跳转到登陆界面
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }
}

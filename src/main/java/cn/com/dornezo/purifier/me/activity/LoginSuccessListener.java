/*
 * Handles the server's reply to a login request made from the verify-code screen. A successful
 * reply body is parsed into a UserInfo, saved through UserStore, and the home screen then replaces
 * the verify screen. A failed request only shows its message as a toast.
 */
package cn.com.dornezo.purifier.me.activity;

import android.content.Intent;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.UserInfo;

class LoginSuccessListener extends BaseHttpListener {

    final VerifyCodeActivity activity;

    LoginSuccessListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getData(String json) {
        UserInfo user = GsonUtils.fromJson(json, UserInfo.class);
        // If parsing gives null, nothing else happens: the user stays on the verify screen and
        // sees no message.
        if (user != null) {
            UserStore.saveUser(user);

            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            // Finishing the verify screen takes it off the back stack, so pressing Back from home
            // does not return to it.
            activity.finish();
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }
}

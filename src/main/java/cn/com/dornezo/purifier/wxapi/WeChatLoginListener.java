/*
 * Handles the server's reply to a WeChat login. It first posts a Toggle(true) event, then parses
 * the reply body into a UserInfo. A user who has a mobile number is saved and sent to the home
 * screen. A user without one is sent to VerifyCodeActivity in "bind" mode, with their id and
 * token, so a phone number can be linked. If the request fails, its message is shown as a toast.
 */
package cn.com.dornezo.purifier.wxapi;

import android.content.Intent;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.event.EventBusHelper;
import cn.com.dornezo.purifier.event.state.Toggle;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.me.activity.VerifyCodeActivity;
import cn.com.dornezo.purifier.model.UserInfo;

class WeChatLoginListener extends BaseHttpListener {

    final WXEntryActivity activity;

    WeChatLoginListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getData(String json) {
        // This event is posted before parsing, so it goes out even when parsing gives null and no
        // screen change follows.
        EventBusHelper.post(new Toggle(true));

        UserInfo user = GsonUtils.fromJson(json, UserInfo.class);
        if (user != null) {
            // The choice depends only on the mobile number. The user is saved only on this path,
            // so a user without a number is not stored before binding.
            if (!StringUtils.isEmpty(user.getMobile())) {
                UserStore.saveUser(user);

                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // 手机号码为空，跳转绑定手机
                Intent intent = new Intent(activity, VerifyCodeActivity.class);
                // The id and token are passed as extras because the user was not saved to
                // UserStore on this path.
                intent.putExtra("type", "bind");
                intent.putExtra("id", user.getId());
                intent.putExtra("token", user.getToken());
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }
}

/*
 * Handles the register result the same way login does. The body is parsed into UserInfo and saved
 * through UserStore; then HomeActivity starts and the verify screen finishes. A null parse leaves
 * the screen open with no message, and a failure toasts the message.
 */
package cn.com.dornezo.purifier.me.activity;

import android.content.Intent;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.UserInfo;

class VerifyCodeResultListener extends BaseHttpListener {
  private final VerifyCodeActivity activity;

  VerifyCodeResultListener(VerifyCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getData(String data) {
    UserInfo user = GsonUtils.fromJson(data, UserInfo.class);
    if (user != null) {
      UserStore.saveUser(user);
      Intent intent = new Intent(activity, HomeActivity.class);
      activity.startActivity(intent);
      activity.finish();
    }
  }

  @Override
  public void onFailed(String message) {
    ToastUtils.show(message);
  }
}

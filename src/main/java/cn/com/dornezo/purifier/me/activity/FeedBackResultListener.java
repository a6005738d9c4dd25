/*
 * Handles the feedback request result. On success it ignores the response body, shows a
 * confirmation toast and closes the screen; on failure it only toasts the given message and leaves
 * the screen open.
 */
package cn.com.dornezo.purifier.me.activity;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class FeedBackResultListener extends BaseHttpListener {
  private final FeedBackActivity activity;

  FeedBackResultListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getData(String data) {
    ToastUtils.show("提交成功");
    activity.finish();
  }

  @Override
  public void onFailed(String message) {
    ToastUtils.show(message);
  }
}

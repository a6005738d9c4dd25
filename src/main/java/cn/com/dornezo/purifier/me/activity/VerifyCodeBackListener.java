/*
 * Click handler for the verify screen's title back image; each click just finishes the
 * VerifyCodeActivity it holds.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

class VerifyCodeBackListener implements View.OnClickListener {
  private final VerifyCodeActivity activity;

  VerifyCodeBackListener(VerifyCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}

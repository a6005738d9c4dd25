/*
 * Click handler for the feedback title's back image; each click finishes the FeedBackActivity it
 * was built with.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

class FeedBackBackListener implements View.OnClickListener {
  private final FeedBackActivity activity;

  FeedBackBackListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}

/*
 * Debounced click handler that the view binder puts on the feedback submit button. Each accepted
 * click calls FeedBackActivity.submit, and ButterKnife drops a second tap made before clicks are
 * re-enabled.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackSubmitListener extends DebouncingOnClickListener {
  private final FeedBackActivity$$ViewBinder binder;

  private final FeedBackActivity activity;

  FeedBackSubmitListener(FeedBackActivity$$ViewBinder binder, FeedBackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}

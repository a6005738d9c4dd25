/*
 * Debounced click handler for the verify screen's submit button; an accepted click calls
 * VerifyCodeActivity.submit, whose checks and request depend on the current type.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeSubmitListener extends DebouncingOnClickListener {
  private final VerifyCodeActivity$$ViewBinder binder;

  private final VerifyCodeActivity activity;

  VerifyCodeSubmitListener(VerifyCodeActivity$$ViewBinder binder, VerifyCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}

/*
 * Forwards a debounced tap on the personal-center feedback row to PersonalCenterFragment.feedback,
 * which starts FeedBackActivity.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder viewBinder;
  final PersonalCenterFragment fragment;

  FeedbackClickListener(PersonalCenterFragment$$ViewBinder viewBinder, PersonalCenterFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * Reached only after the base class's debounce accepts the click.
   */
  @Override public void doClick(View view) {
    fragment.feedback();
  }
}

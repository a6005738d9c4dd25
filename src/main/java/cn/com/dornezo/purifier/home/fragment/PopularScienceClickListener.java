/*
 * Forwards a debounced tap on the popularScienceLayout row to
 * PersonalCenterFragment.popularScience, which opens a page in WebViewActivity.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopularScienceClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder viewBinder;
  final PersonalCenterFragment fragment;

  PopularScienceClickListener(PersonalCenterFragment$$ViewBinder viewBinder, PersonalCenterFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * Reached only after the base class's debounce accepts the click.
   */
  @Override public void doClick(View view) {
    fragment.popularScience();
  }
}

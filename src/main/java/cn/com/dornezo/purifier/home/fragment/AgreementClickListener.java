/*
 * Forwards a debounced tap, set up by the personal-center view binder, to
 * PersonalCenterFragment.agreement, which opens a page in WebViewActivity.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder viewBinder;
  final PersonalCenterFragment fragment;

  AgreementClickListener(PersonalCenterFragment$$ViewBinder viewBinder, PersonalCenterFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * Reached only after the base class's debounce accepts the click.
   */
  @Override public void doClick(View view) {
    fragment.agreement();
  }
}

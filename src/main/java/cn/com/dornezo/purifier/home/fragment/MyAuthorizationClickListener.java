/*
 * Forwards a debounced tap on the personal-center authorization row to
 * PersonalCenterFragment.myAuthorization, which starts MyAuthActivity.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAuthorizationClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder viewBinder;
  final PersonalCenterFragment fragment;

  MyAuthorizationClickListener(PersonalCenterFragment$$ViewBinder viewBinder, PersonalCenterFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * Reached only after the base class's debounce accepts the click.
   */
  @Override public void doClick(View view) {
    fragment.myAuthorization();
  }
}

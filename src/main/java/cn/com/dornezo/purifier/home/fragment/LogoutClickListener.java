/*
 * Forwards a debounced tap on the logout button to PersonalCenterFragment.logout, which opens the
 * logout confirmation dialog.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder viewBinder;
  final PersonalCenterFragment fragment;

  LogoutClickListener(PersonalCenterFragment$$ViewBinder viewBinder, PersonalCenterFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * Reached only after the base class's debounce accepts the click.
   */
  @Override public void doClick(View view) {
    fragment.logout();
  }
}

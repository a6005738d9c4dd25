/*
 * Debounced click handler forwarding each accepted click, with the clicked view, to
 * SwitchView.changeMode; the binder that built it is kept alongside.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchModeClickListener extends DebouncingOnClickListener {
  final SwitchView$$ViewBinder binder;
  final SwitchView view;

  SwitchModeClickListener(SwitchView$$ViewBinder binder, SwitchView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View p0) {
    view.changeMode(p0);
  }
}

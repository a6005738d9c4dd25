/*
 * Debounced click handler that calls SwitchView.changeSwitch on each accepted click; unlike the
 * mode listeners it does not pass the clicked view.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchToggleClickListener extends DebouncingOnClickListener {
  final SwitchView$$ViewBinder binder;
  final SwitchView view;

  SwitchToggleClickListener(SwitchView$$ViewBinder binder, SwitchView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View p0) {
    view.changeSwitch();
  }
}

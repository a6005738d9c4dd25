/*
 * Debounced click handler that hands each accepted click's view to SwitchView.changeMode, keeping
 * the binder and view it was built with.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepModeClickListener extends DebouncingOnClickListener {
  final SwitchView$$ViewBinder binder;
  final SwitchView view;

  SleepModeClickListener(SwitchView$$ViewBinder binder, SwitchView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View p0) {
    view.changeMode(p0);
  }
}

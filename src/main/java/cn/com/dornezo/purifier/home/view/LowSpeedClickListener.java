/*
 * Debounced click handler that hands each accepted click, with the clicked view, to
 * Switch2View.changeMode, keeping the binder and view it was built with.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LowSpeedClickListener extends DebouncingOnClickListener {
  final Switch2View$$ViewBinder binder;
  final Switch2View view;

  LowSpeedClickListener(Switch2View$$ViewBinder binder,
      Switch2View view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View p0) {
    view.changeMode(p0);
  }
}

/*
 * Debounced click handler forwarding each accepted click, with the clicked view, to
 * Switch2View.changeMode; the binder that built it is kept alongside.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Switch2ModeClickListener extends DebouncingOnClickListener {
  final Switch2View$$ViewBinder binder;
  final Switch2View view;

  Switch2ModeClickListener(Switch2View$$ViewBinder binder,
      Switch2View view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View p0) {
    view.changeMode(p0);
  }
}

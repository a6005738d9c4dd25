/*
 * Click handler on ButterKnife's debouncing base, which drops rapid repeat clicks; each click that
 * gets through passes the clicked view to Switch2View.changeMode.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HighSpeedClickListener extends DebouncingOnClickListener {
  final Switch2View$$ViewBinder binder;
  final Switch2View view;

  HighSpeedClickListener(Switch2View$$ViewBinder binder,
      Switch2View view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View p0) {
    view.changeMode(p0);
  }
}

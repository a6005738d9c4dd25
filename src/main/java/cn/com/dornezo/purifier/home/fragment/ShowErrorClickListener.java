/*
 * Forwards a debounced click, wired by DeviceDetailFragment's view binder, to
 * DeviceDetailFragment.showError.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowErrorClickListener extends DebouncingOnClickListener {
  final DeviceDetailFragment$$ViewBinder viewBinder;
  final DeviceDetailFragment fragment;

  ShowErrorClickListener(DeviceDetailFragment$$ViewBinder viewBinder, DeviceDetailFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * Reached only after the base class's debounce accepts the click.
   */
  @Override public void doClick(View view) {
    fragment.showError();
  }
}

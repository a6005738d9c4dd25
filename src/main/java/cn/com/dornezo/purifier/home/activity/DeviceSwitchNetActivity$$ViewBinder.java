/*
 * Binds DeviceSwitchNetActivity's title view and current Wi-Fi label. It attaches a
 * DeviceSwitchNetNextClickListener, built from this binder and the target, to the next button,
 * which is not kept in a field; unbind nulls the two fields.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class DeviceSwitchNetActivity$$ViewBinder<T extends DeviceSwitchNetActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    // findRequiredView throws if this id is absent, so initData can write the Wi-Fi name into the
    // label without a null check.
    view = finder.findRequiredView(source, R.id.curWifiTextView, "field 'curWifiTextView'");
    target.curWifiTextView = finder.castView(view, R.id.curWifiTextView, "field 'curWifiTextView'");
    view = finder.findRequiredView(source, R.id.nextButton, "method 'next'");
    view.setOnClickListener(new DeviceSwitchNetNextClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
    target.curWifiTextView = null;
  }
}

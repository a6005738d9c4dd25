/*
 * Binds the device-binding screen. It fills DeviceBindActivity's title view and name field from
 * the layout and attaches a DeviceBindNextClickListener, built from this binder and the target, to
 * the next button; unbind clears only the two fields.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class DeviceBindActivity$$ViewBinder<T extends DeviceBindActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted member description if that id is not in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.nameEditText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.nextButton, "method 'next'");
    view.setOnClickListener(new DeviceBindNextClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
    target.nameEditText = null;
  }
}

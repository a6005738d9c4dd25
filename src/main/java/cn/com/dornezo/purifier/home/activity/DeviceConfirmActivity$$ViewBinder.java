/*
 * Binds DeviceConfirmActivity's title view, check box and next button, and installs a
 * DeviceConfirmNextClickListener on that button; unbind nulls the three fields.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class DeviceConfirmActivity$$ViewBinder<T extends DeviceConfirmActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    // The same looked-up view is stored in nextButton and also given the click listener, so the
    // description string names both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'next'");
    target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
    view.setOnClickListener(new DeviceConfirmNextClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
    target.checkBox = null;
    target.nextButton = null;
  }
}

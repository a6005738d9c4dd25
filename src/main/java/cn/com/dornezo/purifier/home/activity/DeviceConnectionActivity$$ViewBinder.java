/*
 * Fills DeviceConnectionActivity's title view and progress image from the layout when bound,
 * failing with the quoted description if either id is missing, and clears both fields on unbind;
 * no click listeners are set here.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class DeviceConnectionActivity$$ViewBinder<T extends DeviceConnectionActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.progressBarImageView, "field 'progressBarImageView'");
    target.progressBarImageView = finder.castView(view, R.id.progressBarImageView, "field 'progressBarImageView'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
    target.progressBarImageView = null;
  }
}

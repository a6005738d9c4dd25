/*
 * Assigns the layout's ViewPager to DetailListActivity.viewPager when ButterKnife binds the
 * activity, throwing if the id is missing, and nulls the field on unbind.
 */
package cn.com.dornezo.purifier.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

public class DetailListActivity$$ViewBinder<T extends DetailListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}

/*
 * Looks up the title view and list view of a DeviceTypeListActivity by id, stores them in its
 * fields, and clears both fields again on unbind.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class DeviceTypeListActivity$$ViewBinder<T extends DeviceTypeListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws if no view has this id, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the activity's references to its views after unbinding.
    target.commonTitleView = null;
    target.listView = null;
  }
}

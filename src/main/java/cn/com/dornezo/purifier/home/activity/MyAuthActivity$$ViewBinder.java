/*
 * Binds the authorization screen's title view and list view to the activity by id, and nulls both
 * on unbind. A missing view makes bind fail with the quoted description. No click handlers are
 * registered here.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dornezo.purifier.R;

public class MyAuthActivity$$ViewBinder<T extends MyAuthActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.commonTitleView = finder.castView((View) finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'"), R.id.commonTitleView, "field 'commonTitleView'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleView = null;
        target.listView = null;
    }
}

package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dornezo.purifier.R;

/**
 * Fills the title view and web view, and both ids are required. Unbind clears them, so the
 * activity must not use them afterwards.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {

        target.commonTitleView = finder.castView((View) finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'"), R.id.commonTitleView, "field 'commonTitleView'");
        target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleView = null;
        target.webview = null;
    }
}

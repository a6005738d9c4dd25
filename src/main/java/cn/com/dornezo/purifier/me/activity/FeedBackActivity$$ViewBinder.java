/*
 * Binds FeedBackActivity's views: bind looks up each required view in source and casts it into the
 * target's field. It also gives the submit button a debounced listener that calls submit. unbind
 * clears the two stored fields.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id breaks at bind time, not later.
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.contentEditText, "field 'contentEditText'");
    target.contentEditText = finder.castView(view, R.id.contentEditText, "field 'contentEditText'");
    view = finder.findRequiredView(source, R.id.submitButton, "method 'submit'");
    view.setOnClickListener(new FeedBackSubmitListener(this, target));
  }

  @Override public void unbind(T target) {
    target.commonTitleView = null;
    target.contentEditText = null;
  }
}

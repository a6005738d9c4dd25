/*
 * Connects PersonalCenterFragment's fields and click handlers to its inflated layout. bind looks
 * up each view by id in the source, assigns the three view fields, and attaches a debounced
 * listener to six clickable views, each forwarding to one fragment method. unbind nulls the three
 * fields again. Each lookup passes a description of the field or method, which ButterKnife puts in
 * the error it throws when a required view is missing.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ViewBinder<T> {
  /**
   * ButterKnife.bind(this, view) in onCreateView reaches this method; source is the inflated root
   * view that is searched by id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    // castView checks the found view against the field's type and throws an error with the
    // description when they differ.
    target.commonTitleView = finder.<CommonTitleView>castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.mobileTextView, "field 'mobileTextView'");
    target.mobileTextView = finder.<TextView>castView(view, R.id.mobileTextView, "field 'mobileTextView'");
    view = finder.findRequiredView(source, R.id.deviceCountTextView, "field 'deviceCountTextView'");
    target.deviceCountTextView = finder.<TextView>castView(view, R.id.deviceCountTextView, "field 'deviceCountTextView'");
    view = finder.findRequiredView(source, R.id.logoutButton, "method 'logout'");
    // Each click listener gets the binder and the fragment; a tap calls the matching fragment
    // method once the debounce lets it through.
    view.setOnClickListener(
      new LogoutClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.agreementLayout, "method 'agreement'");
    view.setOnClickListener(
      new AgreementClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.popularScienceLayout, "method 'popularScience'");
    view.setOnClickListener(
      new PopularScienceClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.feedbackLayout, "method 'feedback'");
    view.setOnClickListener(
      new FeedbackClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.authorizationLayout, "method 'myAuthorization'");
    view.setOnClickListener(
      new MyAuthorizationClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.cleanLayout, "method 'clean'");
    view.setOnClickListener(
      new CleanClickListener(
        this,
        target
      )
    );
  }

  /**
   * Only the three view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.commonTitleView = null;
    target.mobileTextView = null;
    target.deviceCountTextView = null;
  }
}

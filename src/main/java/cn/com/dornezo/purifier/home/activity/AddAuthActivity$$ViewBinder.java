/*
 * Wires the authorization screen's views into an AddAuthActivity. ButterKnife.bind finds this
 * class by the activity's name, bind looks up each view in source and assigns it to the target's
 * fields, and unbind clears those fields again.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;

public class AddAuthActivity$$ViewBinder<T extends AddAuthActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted string names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.mobileEditText, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobileEditText, "field 'mobileEditText'");
    // The submit button only gets a listener and is not kept in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.submitButton, "method 'submit'");
    view.setOnClickListener(new AddAuthSubmitClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
    target.mobileEditText = null;
  }
}

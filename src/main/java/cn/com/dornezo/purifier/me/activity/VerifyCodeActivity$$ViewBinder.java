/*
 * Binds all eight views of VerifyCodeActivity, each looked up as required and cast to its field's
 * type. The code text view gets a debounced listener that calls sendSms, and the submit button one
 * that calls submit. unbind sets every bound field back to null, so later access through these
 * fields would hit null.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

public class VerifyCodeActivity$$ViewBinder<T extends VerifyCodeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type stops binding, and the quoted field description
    // appears in the error.
    view = finder.findRequiredView(source, R.id.mobileEditText, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobileEditText, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.smsEditText, "field 'smsEditText'");
    target.smsEditText = finder.castView(view, R.id.smsEditText, "field 'smsEditText'");
    // The code text view is both stored and clickable, so one lookup serves the cast and the
    // SendSmsClickListener.
    view = finder.findRequiredView(source, R.id.smsTextView, "field 'smsTextView' and method 'sendSms'");
    target.smsTextView = finder.castView(view, R.id.smsTextView, "field 'smsTextView'");
    view.setOnClickListener(new SendSmsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.repasswordEditText, "field 'repasswordEditText'");
    target.repasswordEditText = finder.castView(view, R.id.repasswordEditText, "field 'repasswordEditText'");
    view = finder.findRequiredView(source, R.id.registerTipsTextView, "field 'registerTipsTextView'");
    target.registerTipsTextView = finder.castView(view, R.id.registerTipsTextView, "field 'registerTipsTextView'");
    view = finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.commonTitleView, "field 'commonTitleView'");
    // submitButton is likewise kept as a field, because initData changes its text per mode, and it
    // is also wired to VerifyCodeSubmitListener.
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submit'");
    target.submitButton = finder.castView(view, R.id.submitButton, "field 'submitButton'");
    view.setOnClickListener(new VerifyCodeSubmitListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mobileEditText = null;
    target.smsEditText = null;
    target.smsTextView = null;
    target.passwordEditText = null;
    target.repasswordEditText = null;
    target.registerTipsTextView = null;
    target.commonTitleView = null;
    target.submitButton = null;
  }
}

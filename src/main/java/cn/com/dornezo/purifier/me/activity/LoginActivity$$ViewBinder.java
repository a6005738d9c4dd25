/*
 * Binds LoginActivity's views. The two text fields and the eye icon are stored on the target. The
 * login, forgot-password, register and social-login views only get debounced listeners that call
 * the matching activity method. unbind clears just the three stored fields.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobileEditText, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobileEditText, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    // The eye icon is both a field and a click target, so this one lookup serves the cast into
    // eyeImageView and the ShowPwdClickListener.
    view = finder.findRequiredView(source, R.id.eyeImageView, "field 'eyeImageView' and method 'showPwd'");
    target.eyeImageView = finder.castView(view, R.id.eyeImageView, "field 'eyeImageView'");
    view.setOnClickListener(new ShowPwdClickListener(this, target));
    // From here on the looked-up views are not kept and are reached only through their listeners;
    // a missing id still stops binding with the method description.
    view = finder.findRequiredView(source, R.id.loginButton, "method 'login'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forgetPwdTextView, "method 'forgetPwd'");
    view.setOnClickListener(new ForgetPwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.registerTextView, "method 'register'");
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wxImageView, "method 'wxLogin'");
    view.setOnClickListener(new WxLoginClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mobileEditText = null;
    target.passwordEditText = null;
    target.eyeImageView = null;
  }
}

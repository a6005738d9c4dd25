/*
 * Debounced click handler for the register text; each accepted click calls LoginActivity.register,
 * which opens VerifyCodeActivity in register mode.
 */
package cn.com.dornezo.purifier.me.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  private final LoginActivity$$ViewBinder binder;

  private final LoginActivity activity;

  RegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.register();
  }
}

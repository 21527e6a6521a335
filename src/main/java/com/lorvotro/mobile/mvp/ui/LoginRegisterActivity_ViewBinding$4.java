package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the back view to the activity's onBackPressed. The debouncing base class drops
 * rapid repeat taps.
 */
final class LoginRegisterActivity_ViewBinding$4 extends DebouncingOnClickListener {
  private LoginRegisterActivity_ViewBinding binding;
  private LoginRegisterActivity target;

  LoginRegisterActivity_ViewBinding$4(LoginRegisterActivity_ViewBinding binding, LoginRegisterActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onBackPressed();
  }
}

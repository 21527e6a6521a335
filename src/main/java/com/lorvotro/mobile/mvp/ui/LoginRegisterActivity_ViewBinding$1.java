package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the retry view to onRetryClicked. The debouncing base class drops repeat taps that
 * arrive in quick succession.
 */
final class LoginRegisterActivity_ViewBinding$1 extends DebouncingOnClickListener {
  private LoginRegisterActivity_ViewBinding binding;
  private LoginRegisterActivity target;

  LoginRegisterActivity_ViewBinding$1(LoginRegisterActivity_ViewBinding binding, LoginRegisterActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onRetryClicked();
  }
}

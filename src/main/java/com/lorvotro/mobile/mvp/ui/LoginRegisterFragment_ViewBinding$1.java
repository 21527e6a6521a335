package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced taps on the submit button to submit(). submit() reads both input fields, so the
 * bindings must still be in place.
 */
final class LoginRegisterFragment_ViewBinding$1 extends DebouncingOnClickListener {
  private LoginRegisterFragment_ViewBinding binding;
  private LoginRegisterFragment target;

  LoginRegisterFragment_ViewBinding$1(LoginRegisterFragment_ViewBinding binding, LoginRegisterFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.submit();
  }
}

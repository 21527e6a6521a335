package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class APIDialog_ViewBinding$4 extends DebouncingOnClickListener {
  APIDialog_ViewBinding$4(APIDialog_ViewBinding binding, APIDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private APIDialog_ViewBinding binding;

  private APIDialog target;

  @Override
  public final void doClick(View p0) {
    target.onLocalClick();
  }
}

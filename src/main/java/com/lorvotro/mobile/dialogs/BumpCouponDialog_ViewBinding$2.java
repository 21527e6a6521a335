package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BumpCouponDialog_ViewBinding$2 extends DebouncingOnClickListener {
  BumpCouponDialog_ViewBinding$2(BumpCouponDialog_ViewBinding binding, BumpCouponDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private BumpCouponDialog_ViewBinding binding;

  private BumpCouponDialog target;

  @Override
  public final void doClick(View p0) {
    target.onCloseClick();
  }
}

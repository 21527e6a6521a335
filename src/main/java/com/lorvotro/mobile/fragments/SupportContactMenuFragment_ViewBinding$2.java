package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Call button tap. Repeat taps within the debounce window are ignored before onCallClick is
 * reached.
 */
final class SupportContactMenuFragment_ViewBinding$2 extends DebouncingOnClickListener {
  private SupportContactMenuFragment_ViewBinding binding;
  private SupportContactMenuFragment target;

  SupportContactMenuFragment_ViewBinding$2(SupportContactMenuFragment_ViewBinding binding, SupportContactMenuFragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onCallClick();
  }
}

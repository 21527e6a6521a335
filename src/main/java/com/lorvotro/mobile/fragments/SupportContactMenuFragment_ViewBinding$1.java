package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Message button tap. The debouncing base drops rapid repeat taps, so onMessageClick runs once per
 * burst.
 */
final class SupportContactMenuFragment_ViewBinding$1 extends DebouncingOnClickListener {
  private SupportContactMenuFragment_ViewBinding binding;
  private SupportContactMenuFragment target;

  SupportContactMenuFragment_ViewBinding$1(SupportContactMenuFragment_ViewBinding binding, SupportContactMenuFragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onMessageClick();
  }
}

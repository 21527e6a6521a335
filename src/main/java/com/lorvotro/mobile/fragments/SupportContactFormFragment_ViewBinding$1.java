package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends submit clicks to onSubmitClick. The debouncing base class ignores rapid repeat taps, which
 * limits duplicate sends.
 */
final class SupportContactFormFragment_ViewBinding$1 extends DebouncingOnClickListener {
  private SupportContactFormFragment_ViewBinding binding;

  private SupportContactFormFragment fragment;

  SupportContactFormFragment_ViewBinding$1(SupportContactFormFragment_ViewBinding binding,
      SupportContactFormFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSubmitClick();
  }
}

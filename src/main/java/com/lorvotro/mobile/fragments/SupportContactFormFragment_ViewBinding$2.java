package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the message title to onMessageTitleClick, which moves focus into the message
 * field.
 */
final class SupportContactFormFragment_ViewBinding$2 extends DebouncingOnClickListener {
  private SupportContactFormFragment_ViewBinding binding;

  private SupportContactFormFragment fragment;

  SupportContactFormFragment_ViewBinding$2(SupportContactFormFragment_ViewBinding binding,
      SupportContactFormFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onMessageTitleClick();
  }
}

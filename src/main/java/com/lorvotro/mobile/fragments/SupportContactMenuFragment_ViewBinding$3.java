package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Report button tap. The fragment stays referenced here until unbind clears this listener from the
 * view.
 */
final class SupportContactMenuFragment_ViewBinding$3 extends DebouncingOnClickListener {
  private SupportContactMenuFragment_ViewBinding binding;
  private SupportContactMenuFragment target;

  SupportContactMenuFragment_ViewBinding$3(SupportContactMenuFragment_ViewBinding binding, SupportContactMenuFragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onReportClick();
  }
}

package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends fab clicks to onFabClick. The debouncing base class ignores rapid repeat taps.
 */
final class MainFragment_ViewBinding$1 extends DebouncingOnClickListener {
  private MainFragment_ViewBinding binding;

  private MainFragment fragment;

  MainFragment_ViewBinding$1(MainFragment_ViewBinding binding, MainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onFabClick();
  }
}

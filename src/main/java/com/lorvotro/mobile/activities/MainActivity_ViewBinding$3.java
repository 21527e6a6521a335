package com.lorvotro.mobile.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the clear button to onSearchBoxClearButtonClick. Rapid repeat clicks are
 * debounced.
 */
final class MainActivity_ViewBinding$3 extends DebouncingOnClickListener {
  private MainActivity target;

  MainActivity_ViewBinding$3(MainActivity_ViewBinding binding, MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onSearchBoxClearButtonClick();
  }
}

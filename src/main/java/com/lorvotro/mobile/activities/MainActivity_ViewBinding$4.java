package com.lorvotro.mobile.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the forward button to onSearchRightForwardButtonClick. Rapid repeat clicks
 * are debounced.
 */
final class MainActivity_ViewBinding$4 extends DebouncingOnClickListener {
  private MainActivity target;

  MainActivity_ViewBinding$4(MainActivity_ViewBinding binding, MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onSearchRightForwardButtonClick();
  }
}

package com.lorvotro.mobile.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the search box to onSearchItemClick. DebouncingOnClickListener drops rapid
 * repeat clicks.
 */
final class MainActivity_ViewBinding$1 extends DebouncingOnClickListener {
  private MainActivity target;

  MainActivity_ViewBinding$1(MainActivity_ViewBinding binding, MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onSearchItemClick();
  }
}

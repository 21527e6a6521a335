package com.lorvotro.mobile.feature.shop.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards map clicks to onMapClicked. The debouncing base class ignores repeat clicks until the
 * main thread has handled the first one.
 */
final class ShopContactView_ViewBinding$1 extends DebouncingOnClickListener {
  private ShopContactView_ViewBinding binding;
  private ShopContactView contactView;

  ShopContactView_ViewBinding$1(ShopContactView_ViewBinding binding, ShopContactView view) {
    super();
    this.binding = binding;
    this.contactView = view;
  }

  @Override
  public final void doClick(View view) {
    contactView.onMapClicked();
  }
}

/*
 * Holds the checkout price-summary views (the list-price, discount, VAT and total text views and a
 * divider) under a ConstraintLayout root. All six references arrive through the constructor. No
 * inflation or ID lookup happens here, so whoever builds it must pass views already taken from the
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The checkout's price summary block: list price, discount, VAT and the total to pay.
 */
public final class PriceSummaryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final AppCompatTextView discountValue;

  public final AppCompatTextView priceValue;

  public final AppCompatTextView vatValue;

  public final AppCompatTextView totalValue;

  public PriceSummaryBinding(ConstraintLayout rootView, View divider,
      AppCompatTextView discountValue, AppCompatTextView priceValue,
      AppCompatTextView vatValue, AppCompatTextView totalValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.discountValue = discountValue;
    this.priceValue = priceValue;
    this.vatValue = vatValue;
    this.totalValue = totalValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

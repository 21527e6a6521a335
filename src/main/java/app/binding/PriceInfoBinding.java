/*
 * Holds a title and a price text view inside a ConstraintLayout root, with variant telling which
 * of the layouts sharing this class was bound.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PriceInfoBinding implements ViewBinding {
  // Which of the layouts sharing this class is bound.
  public final int variant;

  public final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView priceText;

  /**
   * The caller picks variant; this constructor does not check the value.
   */
  public PriceInfoBinding(ConstraintLayout rootView,
      AppCompatTextView titleText, AppCompatTextView priceText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  public final View getRoot() {
    // Every branch returns the same rootView, so the result does not depend on variant.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Fixes variant 0.
   */
  public PriceInfoBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      AppCompatTextView titleText, AppCompatTextView priceText) {
    this.variant = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.priceText = priceText;
  }
}

/*
 * Gives a payment row typed references to the views of the item_my_payment layout. bind takes an
 * already inflated row and looks up each of its five children by ID, throwing on the first one
 * absent. It then builds the binding from the root and the found views, and getRoot returns that
 * root.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds item_my_payment: icon, orders (contentView), date (extraView), price (footerView) and the
 * more-info arrow.
 */
public final class ItemMyPaymentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView adapterMyPaymentIconImageView;

  public final AppCompatImageView adapterMyPaymentMoreInfoImageView;

  public final AppCompatTextView contentView;

  public final AppCompatTextView extraView;

  public final AppCompatTextView footerView;

  public ItemMyPaymentBinding(LinearLayout rootView, AppCompatImageView adapterMyPaymentIconImageView,
      AppCompatImageView adapterMyPaymentMoreInfoImageView, AppCompatTextView contentView,
      AppCompatTextView extraView, AppCompatTextView footerView) {
    this.rootView = rootView;
    this.adapterMyPaymentIconImageView = adapterMyPaymentIconImageView;
    this.adapterMyPaymentMoreInfoImageView = adapterMyPaymentMoreInfoImageView;
    this.contentView = contentView;
    this.extraView = extraView;
    this.footerView = footerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyPaymentBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.adapterMyPaymentIconImageView, R.id.adapterMyPaymentMoreInfoImageView, R.id.contentView,
        R.id.extraView, R.id.footerView};
    // views keeps the order of ids: views[0] is the icon, views[1] the more-info arrow, then
    // contentView, extraView and footerView.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast matches its position in ids; a root other than a LinearLayout or a child of
    // another view type throws ClassCastException.
    return new ItemMyPaymentBinding((LinearLayout) root, (AppCompatImageView) views[0], (AppCompatImageView) views[1],
        (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4]);
  }
}

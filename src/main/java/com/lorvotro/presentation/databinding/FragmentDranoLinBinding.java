/*
 * Holds the root, a divider, a shadow and two row containers of fragment_drano_lin. It has only a
 * constructor and getRoot, so whatever creates it must look the views up and pass them in.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_drano_lin: extra is the buyer-orders row, tertiary the seller-orders row.
 */
public final class FragmentDranoLinBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final View shadow;

  public final RelativeLayout extra;

  public final RelativeLayout tertiary;

  /**
   * No argument is checked; a null passed here stays in its field.
   */
  public FragmentDranoLinBinding(ConstraintLayout rootView, View divider, View shadow, RelativeLayout extra,
      RelativeLayout tertiary) {
    this.rootView = rootView;
    this.divider = divider;
    this.shadow = shadow;
    this.extra = extra;
    this.tertiary = tertiary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

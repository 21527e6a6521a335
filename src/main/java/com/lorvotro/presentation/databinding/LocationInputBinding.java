/*
 * Wraps a location input slot's root with no child lookups. bind only casts the given view to a
 * FrameLayout, throwing ClassCastException for any other type, and getRoot returns it.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the location input slot under the toolbar.
 */
public final class LocationInputBinding implements ViewBinding {
  public final FrameLayout rootView;

  private LocationInputBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LocationInputBinding bind(View root) {
    return new LocationInputBinding((FrameLayout) root);
  }
}

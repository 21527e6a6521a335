/*
 * Gives a toolbar row a typed reference to its back button. bind looks the button up by ID in an
 * inflated row and throws a NullPointerException naming the ID if it is absent. It stores the
 * button with the LinearLayout root that getRoot returns.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * A toolbar row with its back button.
 */
public final class ToolbarBackBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView toolbarBack;

  public ToolbarBackBinding(LinearLayout rootView, AppCompatImageView toolbarBack) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarBackBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View toolbarBack = root.findViewById(R.id.toolbarBack);
    if (toolbarBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbarBack)));
    }
    // A root that is not a LinearLayout, or a toolbarBack that is not an AppCompatImageView,
    // throws ClassCastException here.
    return new ToolbarBackBinding((LinearLayout) root, (AppCompatImageView) toolbarBack);
  }
}

/*
 * Holds the views of the active packages sheet layout. inflate creates the layout and hands its
 * root to bind. bind looks up each required child by id and builds the binding, so a layout
 * missing any of them fails at binding with a NullPointerException.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds layout_active_packages: the batch item sheet with its title, feature list and cancel button.
 */
public final class ActivePackagesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView cancelButton;

  public final View divider;

  public final RecyclerView recyclerView;

  public final AppCompatTextView title;

  /**
   * The public constructor takes the views as given with no checks; bind is the path that verifies
   * them.
   */
  public ActivePackagesBinding(ConstraintLayout rootView, AppCompatTextView cancelButton, View divider, RecyclerView recyclerView, AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivePackagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs. The parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_active_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivePackagesBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View cancelButton = root.findViewById(R.id.cancelButton);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cancelButton)));
    }
    View divider = root.findViewById(R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.divider)));
    }
    View recyclerView = root.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
    }
    View title = root.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.title)));
    }
    // The casts assume the layout's view types: a root that is not a ConstraintLayout, or a child
    // of another type, throws ClassCastException here.
    return new ActivePackagesBinding((ConstraintLayout) root, (AppCompatTextView) cancelButton, divider, (RecyclerView) recyclerView, (AppCompatTextView) title);
  }
}

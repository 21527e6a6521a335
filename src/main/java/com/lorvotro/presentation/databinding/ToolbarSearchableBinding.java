/*
 * Gives the searchable toolbar a typed root and its input row's binding, built by nesting
 * ToolbarInputBinding.bind on the child with ID toolbarInput.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;

/**
 * Binds the searchable toolbar: its input row.
 */
public final class ToolbarSearchableBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ToolbarInputBinding toolbarInput;

  private ToolbarSearchableBinding(LinearLayout rootView, ToolbarInputBinding toolbarInput) {
    this.rootView = rootView;
    this.toolbarInput = toolbarInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarSearchableBinding bind(View root) {
    // The toolbarInput child is passed on as found, and ToolbarInputBinding.bind casts it to a
    // RelativeLayout.
    return new ToolbarSearchableBinding((LinearLayout) root,
        ToolbarInputBinding.bind(root.findViewById(R.id.toolbarInput)));
  }
}

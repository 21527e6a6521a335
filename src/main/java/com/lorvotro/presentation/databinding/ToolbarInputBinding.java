/*
 * Gives the searchable toolbar's input row typed references to its search field and action button.
 * bind wraps a RelativeLayout root and the two children it finds by ID. getRoot returns that root,
 * which is held in rootRelativeLayout rather than rootView.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;

/**
 * Binds the searchable toolbar's input row: the search field and the location (action) button.
 */
public final class ToolbarInputBinding implements ViewBinding {
  public final RelativeLayout rootRelativeLayout;

  public final EditText searchedEditText;

  public final TextView actionButton;

  private ToolbarInputBinding(RelativeLayout rootRelativeLayout, EditText searchedEditText,
      TextView actionButton) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.searchedEditText = searchedEditText;
    this.actionButton = actionButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootRelativeLayout;
  }

  /**
   * Each lookup is cast in place; a root that is not a RelativeLayout, or a child of another type,
   * throws ClassCastException.
   */
  public static ToolbarInputBinding bind(View root) {
    return new ToolbarInputBinding((RelativeLayout) root,
        (EditText) root.findViewById(R.id.searchedEditText),
        (TextView) root.findViewById(R.id.actionButton));
  }
}

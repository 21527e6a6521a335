/*
 * Holds a list and a button from fragment_generic_recycler_with_button. inflate creates the tree
 * unattached, adds it to the parent when asked and calls bind. bind checks the list first and the
 * button second, so when both are absent only recyclerView is named in the exception.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_generic_recycler_with_button: a list over a button.
 */
public final class FragmentGenericRecyclerWithButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final MaterialButton button;

  public FragmentGenericRecyclerWithButtonBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialButton button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGenericRecyclerWithButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_generic_recycler_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenericRecyclerWithButtonBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View recyclerView = root.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
    }
    View button = root.findViewById(R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.button)));
    }
    // The casts throw ClassCastException if the root is not a LinearLayout, the list not a
    // RecyclerView or the button not a MaterialButton.
    return new FragmentGenericRecyclerWithButtonBinding((LinearLayout) root, (RecyclerView) recyclerView, (MaterialButton) button);
  }
}

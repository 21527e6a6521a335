/*
 * Holds the form list, submit button and progress holder of fragment_form. inflate builds the tree
 * unattached, optionally adds it to the parent and calls bind. bind looks up the three ids in
 * array order and casts the results into the constructor.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_form: the list of form fields, the submit button (tertiary) and the progress
 * shown while the form loads or posts.
 */
public final class FragmentFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EpoxyRecyclerView formRecyclerView;

  public final MaterialButton tertiary;

  public final View fragmentFormProgressHolder;

  public FragmentFormBinding(LinearLayout rootView, EpoxyRecyclerView formRecyclerView, MaterialButton tertiary,
      View fragmentFormProgressHolder) {
    this.rootView = rootView;
    this.formRecyclerView = formRecyclerView;
    this.tertiary = tertiary;
    this.fragmentFormProgressHolder = fragmentFormProgressHolder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFormBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.formRecyclerView, R.id.tertiary, R.id.fragmentFormProgressHolder};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The progress holder stays a plain View, so any view type is accepted for it.
    return new FragmentFormBinding((LinearLayout) root, (EpoxyRecyclerView) views[0], (MaterialButton) views[1], views[2]);
  }
}

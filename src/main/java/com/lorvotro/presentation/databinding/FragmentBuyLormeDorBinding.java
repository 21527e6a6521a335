/*
 * Holds the views of the fragment_buy_lorme_dor layout. inflate builds the view tree without
 * attaching it, adds it to the parent if asked, then hands it to bind. bind looks up the two
 * children by id, wraps the toolbar view through ToolbarBackTitleBinding.bind and returns the
 * binding. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_buy_lorme_dor: the toolbar (third) over the packages container.
 */
public final class FragmentBuyLormeDorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final ToolbarBackTitleBinding third;

  public FragmentBuyLormeDorBinding(LinearLayout rootView, FrameLayout flContainer, ToolbarBackTitleBinding third) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.third = third;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBuyLormeDorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while leaving the
    // attach step to the check below. A true attachToParent needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_buy_lorme_dor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBuyLormeDorBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View flContainer = root.findViewById(R.id.fl_container);
    if (flContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fl_container)));
    }
    View third = root.findViewById(R.id.third);
    if (third == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.third)));
    }
    return new FragmentBuyLormeDorBinding((LinearLayout) root, (FrameLayout) flContainer, ToolbarBackTitleBinding.bind(third));
  }
}

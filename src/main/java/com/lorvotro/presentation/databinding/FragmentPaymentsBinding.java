/*
 * Holds the single list of fragment_payments. inflate creates the tree unattached, optionally adds
 * it to the parent and calls bind. bind finds listView or throws a NullPointerException naming its
 * id.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_payments: the payments list.
 */
public final class FragmentPaymentsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView listView;

  public FragmentPaymentsBinding(FrameLayout rootView, RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentsBinding bind(View root) {
    View listView = root.findViewById(R.id.listView);
    if (listView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.listView)));
    }
    // The root must be a FrameLayout and listView a RecyclerView, or the casts throw
    // ClassCastException.
    return new FragmentPaymentsBinding((FrameLayout) root, (RecyclerView) listView);
  }
}

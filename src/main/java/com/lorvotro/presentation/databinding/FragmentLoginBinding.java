/*
 * Holds the toolbar, input and button of fragment_login. inflate creates the tree unattached,
 * optionally adds it to the parent and calls bind. bind looks up secondaryView, tertiaryView and
 * primaryView in that order, throwing a NullPointerException that names the first missing one. It
 * then wraps the toolbar view with IncludeToolbarBinding.bind.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_login: the toolbar (secondaryView), the mobile number input (tertiaryView) and the enter button (primaryView).
 */
public final class FragmentLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding created by IncludeToolbarBinding.bind from the secondaryView view, so the
   * toolbar's children are reached through it.
   */
  public final IncludeToolbarBinding secondaryView;

  public final AppCompatEditText tertiaryView;

  public final MaterialButton primaryView;

  public FragmentLoginBinding(LinearLayout rootView, IncludeToolbarBinding secondaryView, AppCompatEditText tertiaryView, MaterialButton primaryView) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.primaryView = primaryView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View secondaryView = root.findViewById(R.id.secondaryView);
    if (secondaryView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.secondaryView)));
    }
    View tertiaryView = root.findViewById(R.id.tertiaryView);
    if (tertiaryView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tertiaryView)));
    }
    View primaryView = root.findViewById(R.id.primaryView);
    if (primaryView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.primaryView)));
    }
    // The root must be a LinearLayout, the input an AppCompatEditText and the button a
    // MaterialButton, or the casts throw ClassCastException.
    return new FragmentLoginBinding((LinearLayout) root, IncludeToolbarBinding.bind(secondaryView), (AppCompatEditText) tertiaryView, (MaterialButton) primaryView);
  }
}

package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * The included toolbar of a screen; toolbar holds the back button.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ToolbarBackBinding toolbar;

  public IncludeToolbarBinding(LinearLayout rootView, ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeToolbarBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View toolbar = root.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
    }
    return new IncludeToolbarBinding((LinearLayout) root, ToolbarBackBinding.bind(toolbar));
  }
}

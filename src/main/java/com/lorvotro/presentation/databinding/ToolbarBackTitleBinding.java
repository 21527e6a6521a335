/*
 * Gives a titled toolbar row typed references to its two children. bind looks up primary and then
 * secondary in an inflated row, throwing a NullPointerException with the resource name of the
 * first one absent. It wraps both with the LinearLayout root that getRoot returns.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds toolbar_back_title: primary is the back button, secondary the title.
 */
public final class ToolbarBackTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView primary;

  public final AppCompatTextView secondary;

  public ToolbarBackTitleBinding(LinearLayout rootView, AppCompatImageView primary, AppCompatTextView secondary) {
    this.rootView = rootView;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarBackTitleBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View primary = root.findViewById(R.id.primary);
    // When primary is absent, secondary is never looked up.
    if (primary == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.primary)));
    }
    View secondary = root.findViewById(R.id.secondary);
    if (secondary == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.secondary)));
    }
    // The casts follow the field types; a view of another type under either ID throws
    // ClassCastException.
    return new ToolbarBackTitleBinding((LinearLayout) root, (AppCompatImageView) primary, (AppCompatTextView) secondary);
  }
}

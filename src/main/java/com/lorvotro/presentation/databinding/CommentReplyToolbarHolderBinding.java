package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.binding.ToolbarBinding;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Holder of the reply screen's toolbar; secondary is the included toolbar.
 */
public final class CommentReplyToolbarHolderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ToolbarBinding secondary;

  public CommentReplyToolbarHolderBinding(FrameLayout rootView, ToolbarBinding secondary) {
    this.rootView = rootView;
    this.secondary = secondary;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommentReplyToolbarHolderBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View secondary = root.findViewById(R.id.secondary);
    if (secondary == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.secondary)));
    }
    return new CommentReplyToolbarHolderBinding((FrameLayout) root, ToolbarBinding.bind(secondary));
  }
}

/*
 * Binds the fragment_update layout's ConstraintLayout root and seven required children to typed
 * final fields, so callers reach each view without lookups. inflate builds the layout without
 * attaching it and passes the root to bind. bind checks every id first, and only then reads and
 * casts the views into the private constructor. A layout that lacks any of the seven ids fails in
 * bind with a NullPointerException, before any binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * The update screen: its items, the extra buttons' container and the two button pairs
 * (fragment_update).
 */
public final class UpdateFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton filledFirstButton;

  public final MaterialButton filledSecondButton;

  public final MaterialButton plainFirstButton;

  public final MaterialButton plainSecondButton;

  public final Guideline guideline;

  public final RecyclerView itemsRecyclerView;

  public final LinearLayout contentLayout;

  private UpdateFragmentBinding(ConstraintLayout rootView, MaterialButton filledFirstButton,
      MaterialButton filledSecondButton, MaterialButton plainFirstButton,
      MaterialButton plainSecondButton, Guideline guideline,
      RecyclerView itemsRecyclerView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.filledFirstButton = filledFirstButton;
    this.filledSecondButton = filledSecondButton;
    this.plainFirstButton = plainFirstButton;
    this.plainSecondButton = plainSecondButton;
    this.guideline = guideline;
    this.itemsRecyclerView = itemsRecyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Never attaches to the parent.
   */
  public static UpdateFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent, which may be null, still supplies layout parameters for the root without the
    // root being added to it.
    return bind(inflater.inflate(R.layout.fragment_update, parent, false));
  }

  /**
   * Each child is looked up twice, once in the check and once for the constructor. A view of the
   * wrong type under a checked id passes the check and then throws ClassCastException in the
   * casts, as does a root that is not a ConstraintLayout.
   */
  public static UpdateFragmentBinding bind(View root) {
    int[] ids = {R.id.filledFirstButton, R.id.filledSecondButton, R.id.plainFirstButton,
        R.id.plainSecondButton, R.id.guideline, R.id.itemsRecyclerView, R.id.contentLayout};
    // Every child is required; the first one missing is named in the thrown exception.
    for (int id : ids) {
      if (root.findViewById(id) == null) {
        // getResourceName gives the full name in package:type/entry form, for example ending in
        // id/guideline.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new UpdateFragmentBinding((ConstraintLayout) root,
        (MaterialButton) root.findViewById(R.id.filledFirstButton),
        (MaterialButton) root.findViewById(R.id.filledSecondButton),
        (MaterialButton) root.findViewById(R.id.plainFirstButton),
        (MaterialButton) root.findViewById(R.id.plainSecondButton),
        (Guideline) root.findViewById(R.id.guideline),
        (RecyclerView) root.findViewById(R.id.itemsRecyclerView),
        (LinearLayout) root.findViewById(R.id.contentLayout));
  }
}

/*
 * Holds typed references to the dialog_info layout's views, so callers avoid repeated findViewById
 * lookups. inflate() inflates the layout without attaching it, adds it to the parent only on
 * request, then hands the root to bind(). bind() checks that all seven child ids exist under the
 * root before it casts and stores them. A layout that lacks one of these views therefore fails at
 * bind time rather than on first use.
 */
package databinding;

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
 * The info dialog with its buttons under the items (dialog_info).
 */
public final class DialogInfoBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton filledFirstButton;

  public final MaterialButton filledSecondButton;

  public final MaterialButton plainFirstButton;

  public final MaterialButton plainSecondButton;

  public final Guideline buttonsGuideline;

  public final RecyclerView itemsRecyclerView;

  public final LinearLayout buttonsContainer;

  private DialogInfoBinding(ConstraintLayout root, MaterialButton filledFirstButton,
      MaterialButton filledSecondButton, MaterialButton plainFirstButton,
      MaterialButton plainSecondButton, Guideline buttonsGuideline,
      RecyclerView itemsRecyclerView, LinearLayout buttonsContainer) {
    this.root = root;
    this.filledFirstButton = filledFirstButton;
    this.filledSecondButton = filledSecondButton;
    this.plainFirstButton = plainFirstButton;
    this.plainSecondButton = plainSecondButton;
    this.buttonsGuideline = buttonsGuideline;
    this.itemsRecyclerView = itemsRecyclerView;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind() casts that root to ConstraintLayout. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInfoBinding bind(View root) {
    int[] ids = {R.id.filledFirstButton, R.id.filledSecondButton, R.id.plainFirstButton,
        R.id.plainSecondButton, R.id.buttonsGuideline, R.id.itemsRecyclerView,
        R.id.buttonsContainer};
    // Every child is required; the first one missing is named in the thrown exception.
    for (int id : ids) {
      if (root.findViewById(id) == null) {
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // Each id is looked up a second time here. Each cast assumes the view type the layout uses, so
    // a view of another class throws ClassCastException.
    return new DialogInfoBinding((ConstraintLayout) root,
        (MaterialButton) root.findViewById(R.id.filledFirstButton),
        (MaterialButton) root.findViewById(R.id.filledSecondButton),
        (MaterialButton) root.findViewById(R.id.plainFirstButton),
        (MaterialButton) root.findViewById(R.id.plainSecondButton),
        (Guideline) root.findViewById(R.id.buttonsGuideline),
        (RecyclerView) root.findViewById(R.id.itemsRecyclerView),
        (LinearLayout) root.findViewById(R.id.buttonsContainer));
  }
}

/*
 * Holds the batch apply screen's views, grouping the toolbar, apply button and empty state into
 * small nested holders. Each holder receives the whole layout root and finds its own ids with the
 * shared required helper, so it searches the entire layout rather than a sub-tree. inflate is the
 * only way in. The constructor builds the parts in a fixed order, and the first missing id in that
 * order throws.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

import static com.lorvotro.presentation.databinding.AdapterSuggestedPackageBinding.required;

/**
 * Binds fragment_batch_apply: the toolbar, usage time, description, the ads list, the empty state,
 * the progress bar and the apply button with its own loading mark.
 */
public final class FBatchApplyBinding implements ViewBinding {
  /** Back mark, package name and the rules link. */
  public static final class Toolbar {
    public final View startIcon;
    public final AppCompatTextView title;
    public final AppCompatTextView simpleToolbarButton;

    /**
     * The constructor is package-private, so these holders are built inside this package, here
     * from the layout root.
     */
    Toolbar(View root) {
      startIcon = required(root, R.id.batchApplyBackView);
      title = required(root, R.id.batchApplyTitleTextView);
      simpleToolbarButton = required(root, R.id.batchApplyRulesView);
    }
  }

  /** The apply button and the loading mark shown over it while applying. */
  public static final class ApplyButton {
    public final FrameLayout root;
    public final MaterialButton button;
    public final ProgressBar loadingLayout;

    ApplyButton(View root) {
      // The parameter root shadows the field: the field gets the button's frame, found in the
      // whole layout passed in.
      this.root = required(root, R.id.batchApplyButtonLayout);
      button = required(root, R.id.batchApplyButton);
      loadingLayout = required(root, R.id.batchApplyButtonLoading);
    }
  }

  /** Shown when no ad can take the package. */
  public static final class EmptyState {
    public final LinearLayout root;
    public final AppCompatTextView textView;
    public final AppCompatImageView packageEmptyViewImageView;

    EmptyState(View root) {
      this.root = required(root, R.id.batchApplyEmptyStateView);
      textView = required(root, R.id.batchApplyEmptyStateTextView);
      packageEmptyViewImageView = required(root, R.id.packageEmptyViewImageView);
    }
  }

  public final LinearLayout rootView;

  public final ApplyButton applyButton;

  public final AppCompatTextView batchApplyDescriptionTextView;

  public final ProgressBar batchApplyProgressBar;

  public final RecyclerView batchApplyRecyclerView;

  public final AppCompatTextView batchApplyUsageTimeTextView;

  public final EmptyState emptyStateView;

  public final Toolbar toolbar;

  private FBatchApplyBinding(View root) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    // The apply button's ids are checked first, then the texts, list and progress bar, then the
    // empty state and toolbar. That order fixes which missing id is reported.
    applyButton = new ApplyButton(root);
    batchApplyDescriptionTextView = required(root, R.id.batchApplyDescriptionTextView);
    batchApplyProgressBar = required(root, R.id.batchApplyProgressBar);
    batchApplyRecyclerView = required(root, R.id.batchApplyRecyclerView);
    batchApplyUsageTimeTextView = required(root, R.id.batchApplyUsageTimeTextView);
    emptyStateView = new EmptyState(root);
    toolbar = new Toolbar(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FBatchApplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back for the constructor;
    // attaching, when asked, is done by hand.
    View root = inflater.inflate(R.layout.fragment_batch_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FBatchApplyBinding(root);
  }
}

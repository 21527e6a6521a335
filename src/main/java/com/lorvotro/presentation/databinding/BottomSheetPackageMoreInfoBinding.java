/*
 * Holds the package details sheet: close view, end date, category, region and feature list.
 * inflate is the only way to create it. It inflates the layout and looks up each child with the
 * shared required helper, which throws for the first id missing.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds bottom_sheet_package_more_info: close, end date, category, region and the feature list.
 */
public final class BottomSheetPackageMoreInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView categoryTextView;

  /** The close button, the sheet's first view. */
  public final AppCompatImageView first;

  public final AppCompatTextView endDateTextView;

  public final RecyclerView itemsRecyclerView;

  public final AppCompatTextView regionTextView;

  private BottomSheetPackageMoreInfoBinding(View root) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (LinearLayout) root;
    this.categoryTextView = AdapterSuggestedPackageBinding.required(root, R.id.packageMoreInfoCategoryTextView);
    this.first = AdapterSuggestedPackageBinding.required(root, R.id.packageMoreInfoCloseView);
    this.endDateTextView = AdapterSuggestedPackageBinding.required(root, R.id.packageMoreInfoEndDateTextView);
    this.itemsRecyclerView = AdapterSuggestedPackageBinding.required(root, R.id.packageMoreInfoRecyclerView);
    this.regionTextView = AdapterSuggestedPackageBinding.required(root, R.id.packageMoreInfoRegionTextView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPackageMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the sheet's own root, which the constructor needs, while parent
    // still supplies layout parameters. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_package_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no bind here, so a sheet already inflated elsewhere cannot be wrapped by this
    // class.
    return new BottomSheetPackageMoreInfoBinding(root);
  }
}

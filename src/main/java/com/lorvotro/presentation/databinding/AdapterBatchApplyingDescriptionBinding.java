/*
 * Holds one ad group's views: divider, feature list, thumbnail, age text and title. They are
 * looked up under a root inflated elsewhere by the shared required helper.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

import static com.lorvotro.presentation.databinding.AdapterSuggestedPackageBinding.required;

/** Binds adapter_batch_applying_description: one ad with its thumbnail, title, age and features. */
public final class AdapterBatchApplyingDescriptionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View dividerView;

  public final RecyclerView itemsRecyclerView;

  public final AppCompatImageView thumbnailImageView;

  public final AppCompatTextView timePassedTextView;

  public final AppCompatTextView titleTextView;

  /**
   * Each lookup runs in the order below, and the first missing id throws. The root must be a
   * LinearLayout and each view must be of its field's type, or the cast throws ClassCastException.
   */
  private AdapterBatchApplyingDescriptionBinding(View root) {
    rootView = (LinearLayout) root;
    dividerView = required(root, R.id.batchGroupDividerView);
    itemsRecyclerView = required(root, R.id.batchGroupItemsRecyclerView);
    thumbnailImageView = required(root, R.id.batchGroupThumbnailImageView);
    timePassedTextView = required(root, R.id.batchGroupTimePassedTextView);
    titleTextView = required(root, R.id.batchGroupTitleTextView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterBatchApplyingDescriptionBinding bind(View root) {
    // This is the only entry point, as the constructor is private.
    return new AdapterBatchApplyingDescriptionBinding(root);
  }
}

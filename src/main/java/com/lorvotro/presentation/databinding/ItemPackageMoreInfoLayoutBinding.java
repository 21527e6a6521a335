/*
 * Gives a package feature row typed references to its root and its four children. bind only calls
 * the private constructor. The constructor casts the root to a LinearLayout and fetches each child
 * through AdapterSuggestedPackageBinding.required with the root and that child's ID.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds item_package_more_info_layout: one feature of a package with its icon, title, subtitle
 * and remaining count.
 */
public final class ItemPackageMoreInfoLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView packageItemImageView;

  public final AppCompatTextView packageItemRemainingTextView;

  public final AppCompatTextView packageItemSizeTextView;

  public final AppCompatTextView packageItemTitleTextView;

  /**
   * The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
   * before any child is looked up.
   */
  private ItemPackageMoreInfoLayoutBinding(View root) {
    this.rootView = (LinearLayout) root;
    this.packageItemImageView = AdapterSuggestedPackageBinding.required(root, R.id.packageItemImageView);
    this.packageItemRemainingTextView = AdapterSuggestedPackageBinding.required(root, R.id.packageItemRemainingTextView);
    this.packageItemSizeTextView = AdapterSuggestedPackageBinding.required(root, R.id.packageItemSizeTextView);
    this.packageItemTitleTextView = AdapterSuggestedPackageBinding.required(root, R.id.packageItemTitleTextView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPackageMoreInfoLayoutBinding bind(View root) {
    return new ItemPackageMoreInfoLayoutBinding(root);
  }
}

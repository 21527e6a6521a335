/*
 * Holds fifteen child views of fragment_packages besides the root. bind passes an already inflated
 * view to the private constructor, which casts the root to LinearLayout. The constructor then
 * fetches each child with AdapterSuggestedPackageBinding.required, passing the root and one id.
 * Each result is assigned straight to its typed field, so that helper decides what happens when an
 * id is absent.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_packages: the category and place pickers, the packages on sale, the user's
 * remaining packages, the info box, the empty state and the pay button.
 */
public final class FragmentPackagesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout activePackagesContainer;

  public final AppCompatTextView activePackagesAction;

  public final RecyclerView activePackagesRecyclerView;

  public final AppCompatTextView activePackagesTotalText;

  public final AppCompatTextView emptyView;

  public final LinearLayout infoLayout;

  public final AppCompatTextView infoSubtitleView;

  public final AppCompatTextView infoTitleView;

  public final AppCompatTextView infoValueView;

  public final RecyclerView packageRecyclerView;

  public final AppCompatTextView packagesCategoryTextView;

  public final AppCompatTextView packagesCategoryTitleTextView;

  public final AppCompatTextView packagesLocationTextTitleTextView;

  public final AppCompatTextView packagesLocationTextView;

  public final MaterialButton payButton;

  /**
   * Lookups run in field order, one per id. The root cast comes first, so a root of another type
   * throws ClassCastException before any child is fetched.
   */
  private FragmentPackagesBinding(View root) {
    this.rootView = (LinearLayout) root;
    this.activePackagesContainer = AdapterSuggestedPackageBinding.required(root, R.id.activePackagesContainer);
    this.activePackagesAction = AdapterSuggestedPackageBinding.required(root, R.id.activePackagesAction);
    this.activePackagesRecyclerView = AdapterSuggestedPackageBinding.required(root, R.id.activePackagesRecyclerView);
    this.activePackagesTotalText = AdapterSuggestedPackageBinding.required(root, R.id.activePackagesTotalText);
    // From here several field names drop the packages prefix their ids carry. emptyView is read
    // from packagesEmptyView, the info fields from the packagesInfo ids, and payButton from
    // packagesPayButton.
    this.emptyView = AdapterSuggestedPackageBinding.required(root, R.id.packagesEmptyView);
    this.infoLayout = AdapterSuggestedPackageBinding.required(root, R.id.packagesInfoLayout);
    this.infoSubtitleView = AdapterSuggestedPackageBinding.required(root, R.id.packagesInfoSubtitleView);
    this.infoTitleView = AdapterSuggestedPackageBinding.required(root, R.id.packagesInfoTitleView);
    this.infoValueView = AdapterSuggestedPackageBinding.required(root, R.id.packagesInfoValueView);
    this.packageRecyclerView = AdapterSuggestedPackageBinding.required(root, R.id.packageRecyclerView);
    this.packagesCategoryTextView = AdapterSuggestedPackageBinding.required(root, R.id.packagesCategoryTextView);
    this.packagesCategoryTitleTextView = AdapterSuggestedPackageBinding.required(root, R.id.packagesCategoryTitleTextView);
    this.packagesLocationTextTitleTextView = AdapterSuggestedPackageBinding.required(root, R.id.packagesLocationTextTitleTextView);
    this.packagesLocationTextView = AdapterSuggestedPackageBinding.required(root, R.id.packagesLocationTextView);
    this.payButton = AdapterSuggestedPackageBinding.required(root, R.id.packagesPayButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every call builds a new binding and repeats all fifteen lookups.
   */
  public static FragmentPackagesBinding bind(View root) {
    return new FragmentPackagesBinding(root);
  }
}

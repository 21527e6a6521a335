package com.lorvotro.mobile.fragments;

import com.lorvotro.mobile.helpers.CategoryDetails;
import com.lorvotro.mobile.helpers.CategoryDetailsCallback;

/**
 * subCategoryTitle is reset to "n/a" on every load and replaced only when the details carry a
 * subcategory.
 */
final class OfferViewFragment$5 implements CategoryDetailsCallback {
    private OfferViewFragment f;
    OfferViewFragment$5(OfferViewFragment owner) { f = owner; }
    @Override public final void onDetailsLoaded(CategoryDetails data) {
      f.subCategoryTitle = "n/a";

      if (data.getParentCategory() != null) {
        data.getParentCategory().getTitle();
      }

      if (data.getCategory() != null) {
        data.getCategory().getTitle();
      }

      if (data.getSubCategory() != null) {
        f.subCategoryTitle = data.getSubCategory().getTitle();
      }
    }
  }

/*
 * Holds a carousel row's list and its two arrow buttons, bound from a root that was already
 * inflated, since there is no inflate here. bind looks up all three ids, fails on the first absent
 * one, then casts them into the binding.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds adapter_ad_details_carousel_item: the horizontal list (tertiary) and its left and right arrows.
 */
public final class AdapterAdDetailsCarouselItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * The list is held under the name tertiary but found by the id
   * adapterCarouselWithArrowRecyclerView.
   */
  public final RecyclerView tertiary;

  public final AppCompatImageButton adapterCarouselWithArrowLeftArrowImageButton;

  public final AppCompatImageButton adapterCarouselWithArrowRightArrowImageButton;

  public AdapterAdDetailsCarouselItemBinding(FrameLayout rootView, RecyclerView tertiary, AppCompatImageButton adapterCarouselWithArrowLeftArrowImageButton, AppCompatImageButton adapterCarouselWithArrowRightArrowImageButton) {
    this.rootView = rootView;
    this.tertiary = tertiary;
    this.adapterCarouselWithArrowLeftArrowImageButton = adapterCarouselWithArrowLeftArrowImageButton;
    this.adapterCarouselWithArrowRightArrowImageButton = adapterCarouselWithArrowRightArrowImageButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterAdDetailsCarouselItemBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.adapterCarouselWithArrowRecyclerView, R.id.adapterCarouselWithArrowLeftArrowImageButton, R.id.adapterCarouselWithArrowRightArrowImageButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // A root that is not a FrameLayout, or a child of another type, throws ClassCastException.
    return new AdapterAdDetailsCarouselItemBinding((FrameLayout) root, (RecyclerView) views[0], (AppCompatImageButton) views[1], (AppCompatImageButton) views[2]);
  }
}

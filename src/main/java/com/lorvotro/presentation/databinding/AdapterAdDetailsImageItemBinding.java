/*
 * Holds the image, progress bar and description text of one carousel page, bound from a root
 * inflated elsewhere. bind finds each id in turn, stops with a NullPointerException at the first
 * one missing, then casts the found views to their fields.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds adapter_ad_details_image_item: the carousel image, its loading progress and its description.
 */
public final class AdapterAdDetailsImageItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView adapterCarouselImage;

  public final ProgressBar adapterCarouselProgress;

  public final AppCompatTextView adapterCarouselDescriptionTextView;

  /**
   * The constructor does no checking of its own.
   */
  public AdapterAdDetailsImageItemBinding(FrameLayout rootView, AppCompatImageView adapterCarouselImage, ProgressBar adapterCarouselProgress, AppCompatTextView adapterCarouselDescriptionTextView) {
    this.rootView = rootView;
    this.adapterCarouselImage = adapterCarouselImage;
    this.adapterCarouselProgress = adapterCarouselProgress;
    this.adapterCarouselDescriptionTextView = adapterCarouselDescriptionTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterAdDetailsImageItemBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.adapterCarouselImage, R.id.adapterCarouselProgress, R.id.adapterCarouselDescriptionTextView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a FrameLayout and each child of its field's type, or a ClassCastException
    // is thrown.
    return new AdapterAdDetailsImageItemBinding((FrameLayout) root, (AppCompatImageView) views[0], (ProgressBar) views[1], (AppCompatTextView) views[2]);
  }
}

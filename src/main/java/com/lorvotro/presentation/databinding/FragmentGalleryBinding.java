/*
 * Holds the indicator, close button and image list of fragment_gallery. bind maps ids to fields by
 * position: galleryIndicator to primaryView, galleryClose to secondaryView and galleryRecycler to
 * tertiaryView. The field names therefore do not follow the ids.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.common.widget.pagerindicator.ScrollingPagerIndicator;

/**
 * Binds fragment_gallery: the dots (primaryView), the close button (secondaryView) and the list of
 * images (tertiaryView).
 */
public final class FragmentGalleryBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ScrollingPagerIndicator primaryView;

  public final ImageView secondaryView;

  public final RecyclerView tertiaryView;

  public FragmentGalleryBinding(FrameLayout rootView, ScrollingPagerIndicator primaryView, ImageView secondaryView, RecyclerView tertiaryView) {
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGalleryBinding bind(View root) {
    // The loop stops at the first id with no view and throws a NullPointerException naming it. For
    // instance, a missing galleryClose is reported even if galleryRecycler is also absent.
    int[] ids = {R.id.galleryIndicator, R.id.galleryClose, R.id.galleryRecycler};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // root must be a FrameLayout, or the cast throws ClassCastException.
    return new FragmentGalleryBinding((FrameLayout) root, (ScrollingPagerIndicator) views[0], (ImageView) views[1], (RecyclerView) views[2]);
  }
}

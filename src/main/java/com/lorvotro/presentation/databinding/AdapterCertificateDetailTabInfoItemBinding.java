/*
 * Holds a certificate info row: icon, title, arrow and the list of sub-items, bound from a root
 * inflated elsewhere. bind checks the four ids in order and throws a NullPointerException naming
 * the first one absent. It then casts each found view to its field.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds adapter_certificate_detail_tab_info_item: the icon, title and arrow of a certificate info row and the list of its sub-items.
 */
public final class AdapterCertificateDetailTabInfoItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView certificateInfoIcon;

  public final AppCompatTextView certificateInfoTitle;

  public final AppCompatImageView certificateInfoArrow;

  public final RecyclerView certificateInfoSubList;

  /**
   * Takes the views as given; only bind verifies that they exist.
   */
  public AdapterCertificateDetailTabInfoItemBinding(LinearLayout rootView, AppCompatImageView certificateInfoIcon, AppCompatTextView certificateInfoTitle, AppCompatImageView certificateInfoArrow, RecyclerView certificateInfoSubList) {
    this.rootView = rootView;
    this.certificateInfoIcon = certificateInfoIcon;
    this.certificateInfoTitle = certificateInfoTitle;
    this.certificateInfoArrow = certificateInfoArrow;
    this.certificateInfoSubList = certificateInfoSubList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterCertificateDetailTabInfoItemBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.certificateInfoIcon, R.id.certificateInfoTitle, R.id.certificateInfoArrow, R.id.certificateInfoSubList};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout, or this throws ClassCastException.
    return new AdapterCertificateDetailTabInfoItemBinding((LinearLayout) root, (AppCompatImageView) views[0], (AppCompatTextView) views[1], (AppCompatImageView) views[2], (RecyclerView) views[3]);
  }
}

/*
 * Holds a certificate text row's icon, title and value, bound from a root inflated elsewhere. bind
 * fails with a NullPointerException naming the first of the three ids it cannot find.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds adapter_certificate_detail_tab_text_item: the icon, title and value of a certificate text row.
 */
public final class AdapterCertificateDetailTabTextItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView certificateTextIcon;

  public final AppCompatTextView certificateTextTitle;

  public final AppCompatTextView certificateTextValue;

  /**
   * No checks happen here; bind is what verifies the views.
   */
  public AdapterCertificateDetailTabTextItemBinding(LinearLayout rootView, AppCompatImageView certificateTextIcon, AppCompatTextView certificateTextTitle, AppCompatTextView certificateTextValue) {
    this.rootView = rootView;
    this.certificateTextIcon = certificateTextIcon;
    this.certificateTextTitle = certificateTextTitle;
    this.certificateTextValue = certificateTextValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterCertificateDetailTabTextItemBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.certificateTextIcon, R.id.certificateTextTitle, R.id.certificateTextValue};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Title and value are both text views, so swapping their ids would still cast without error
    // but fill the wrong fields.
    return new AdapterCertificateDetailTabTextItemBinding((LinearLayout) root, (AppCompatImageView) views[0], (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
  }
}

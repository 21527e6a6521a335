/*
 * Gives a report-reason row typed references to its two children. bind checks them in an inflated
 * row in order, radio first, and throws a NullPointerException carrying the missing ID's resource
 * name. It then casts both, along with the root, into a new binding, and getRoot returns that
 * root.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorvotro.presentation.R;

/**
 * Binds adapter_complaint_list_item: the radio button and the title of one report reason.
 */
public final class ListComplaintBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialRadioButton complaintRadio;

  public final AppCompatTextView complaintTitle;

  public ListComplaintBinding(LinearLayout rootView, MaterialRadioButton complaintRadio, AppCompatTextView complaintTitle) {
    this.rootView = rootView;
    this.complaintRadio = complaintRadio;
    this.complaintTitle = complaintTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListComplaintBinding bind(View root) {
    View complaintRadio = root.findViewById(R.id.complaintRadio);
    if (complaintRadio == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.complaintRadio)));
    }
    View complaintTitle = root.findViewById(R.id.complaintTitle);
    if (complaintTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.complaintTitle)));
    }
    // Only the lookups are checked; the casts can still throw ClassCastException if the root is
    // not a LinearLayout or a child has another view type.
    return new ListComplaintBinding((LinearLayout) root, (MaterialRadioButton) complaintRadio, (AppCompatTextView) complaintTitle);
  }
}

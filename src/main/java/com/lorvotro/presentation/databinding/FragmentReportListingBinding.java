/*
 * Holds the list, button and progress bar of fragment_report_listing. inflate creates the tree
 * unattached, adds it to the parent on request and calls bind. bind looks up the three ids in
 * array order, throws at the first one absent and casts the results into the constructor by
 * position.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_report_listing: the reasons list, the submit button and the progress bar shown while sending.
 */
public final class FragmentReportListingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView fragmentReportListingRecycler;

  public final MaterialButton submitReportButton;

  public final ProgressBar fragmentReportListingProgressBar;

  public FragmentReportListingBinding(LinearLayout rootView, RecyclerView fragmentReportListingRecycler, MaterialButton submitReportButton, ProgressBar fragmentReportListingProgressBar) {
    this.rootView = rootView;
    this.fragmentReportListingRecycler = fragmentReportListingRecycler;
    this.submitReportButton = submitReportButton;
    this.fragmentReportListingProgressBar = fragmentReportListingProgressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReportListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, leaving attachment to the check below; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_report_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportListingBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.fragmentReportListingRecycler, R.id.submitReportButton, R.id.fragmentReportListingProgressBar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentReportListingBinding((LinearLayout) root, (RecyclerView) views[0], (MaterialButton) views[1], (ProgressBar) views[2]);
  }
}

/*
 * Gives a verification screen typed references to the views of the fragment_verify layout. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and passes the root
 * to bind. bind looks up each required child by ID in a fixed order, throws on the first one
 * absent, and casts the found views into the constructor's fields. getRoot hands back the root,
 * which bind requires to be a LinearLayout.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.common.widget.PinEntryEditText;

/**
 * Binds fragment_verify: the toolbar's back button, action and timer, the code field (footerView),
 * the submit button (detailView), the sent-to message (extraView) and the submit progress.
 */
public final class FragmentVerifyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView toolbarAction;

  public final AppCompatTextView toolbarTimer;

  public final PinEntryEditText footerView;

  public final MaterialButton detailView;

  public final AppCompatTextView extraView;

  public final ProgressBar fragmentVerifyButtonProgress;

  public FragmentVerifyBinding(LinearLayout rootView, AppCompatImageButton backButton, AppCompatTextView toolbarAction,
      AppCompatTextView toolbarTimer, PinEntryEditText footerView, MaterialButton detailView, AppCompatTextView extraView,
      ProgressBar fragmentVerifyButtonProgress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarAction = toolbarAction;
    this.toolbarTimer = toolbarTimer;
    this.footerView = footerView;
    this.detailView = detailView;
    this.extraView = extraView;
    this.fragmentVerifyButtonProgress = fragmentVerifyButtonProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it. Inflating
   * with false and adding afterwards makes the returned binding always wrap the inflated layout
   * rather than the parent.
   */
  public static FragmentVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVerifyBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.backButton, R.id.toolbarAction, R.id.toolbarTimer, R.id.footerView, R.id.detailView,
        R.id.extraView, R.id.fragmentVerifyButtonProgress};
    // views is filled in the order of ids, so views[0] is the back button and views[6] the
    // progress bar.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The casts rely on that order; a child of another type, or a root that is not a LinearLayout,
    // throws ClassCastException here.
    return new FragmentVerifyBinding((LinearLayout) root, (AppCompatImageButton) views[0], (AppCompatTextView) views[1],
        (AppCompatTextView) views[2], (PinEntryEditText) views[3], (MaterialButton) views[4], (AppCompatTextView) views[5],
        (ProgressBar) views[6]);
  }
}

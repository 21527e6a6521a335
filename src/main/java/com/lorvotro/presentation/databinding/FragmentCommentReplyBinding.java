/*
 * Holds the eleven views of fragment_comment_reply behind one binding. inflate creates the tree
 * without attaching it, adds it to the parent on request and calls bind. bind looks up the ten
 * children by id in a fixed order, stopping with a NullPointerException that names the first
 * absent id. It then casts each view to its widget type and passes the toolbar holder view to
 * CommentReplyToolbarHolderBinding.bind before calling the constructor. The root itself must be a
 * ConstraintLayout.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_comment_reply: the reviewed comment (icon, user, date, rating, text, listing) above the reply input and its submit button.
 */
public final class FragmentCommentReplyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding produced from the dialogHolder view by CommentReplyToolbarHolderBinding.bind,
   * not the raw view.
   */
  public final CommentReplyToolbarHolderBinding dialogHolder;

  public final AppCompatImageView commentReplyStateIconImageView;

  public final AppCompatTextView footerView;

  public final AppCompatTextView titleView;

  public final AppCompatRatingBar ratingBar;

  public final AppCompatTextView captionView;

  public final AppCompatTextView labelView;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references in the layout, so
   * toggling it shows or hides those views together.
   */
  public final Group commentReplyForListingGroup;

  public final AppCompatEditText commentReplyEditText;

  public final MaterialButton submitButton;

  /**
   * Public, so a caller can assemble a binding from views it already has; none of the arguments
   * are checked here.
   */
  public FragmentCommentReplyBinding(ConstraintLayout rootView, CommentReplyToolbarHolderBinding dialogHolder, AppCompatImageView commentReplyStateIconImageView, AppCompatTextView footerView, AppCompatTextView titleView, AppCompatRatingBar ratingBar, AppCompatTextView captionView, AppCompatTextView labelView, Group commentReplyForListingGroup, AppCompatEditText commentReplyEditText, MaterialButton submitButton) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.commentReplyStateIconImageView = commentReplyStateIconImageView;
    this.footerView = footerView;
    this.titleView = titleView;
    this.ratingBar = ratingBar;
    this.captionView = captionView;
    this.labelView = labelView;
    this.commentReplyForListingGroup = commentReplyForListingGroup;
    this.commentReplyEditText = commentReplyEditText;
    this.submitButton = submitButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentReplyBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    View dialogHolder = root.findViewById(R.id.dialogHolder);
    if (dialogHolder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.dialogHolder)));
    }
    View commentReplyStateIconImageView = root.findViewById(R.id.commentReplyStateIconImageView);
    if (commentReplyStateIconImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.commentReplyStateIconImageView)));
    }
    View footerView = root.findViewById(R.id.footerView);
    if (footerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.footerView)));
    }
    View titleView = root.findViewById(R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.titleView)));
    }
    // The order of these checks decides which id is reported. If both ratingBar and submitButton
    // are missing, only ratingBar is named.
    View ratingBar = root.findViewById(R.id.ratingBar);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.ratingBar)));
    }
    View captionView = root.findViewById(R.id.captionView);
    if (captionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.captionView)));
    }
    View labelView = root.findViewById(R.id.labelView);
    if (labelView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.labelView)));
    }
    View commentReplyForListingGroup = root.findViewById(R.id.commentReplyForListingGroup);
    if (commentReplyForListingGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.commentReplyForListingGroup)));
    }
    View commentReplyEditText = root.findViewById(R.id.commentReplyEditText);
    if (commentReplyEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.commentReplyEditText)));
    }
    View submitButton = root.findViewById(R.id.submitButton);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.submitButton)));
    }
    // Each cast throws ClassCastException if the view under an id has another type. The arguments
    // must follow the constructor's parameter order: several are AppCompatTextView, so swapping
    // two of them would still compile and put views in the wrong fields.
    return new FragmentCommentReplyBinding((ConstraintLayout) root, CommentReplyToolbarHolderBinding.bind(dialogHolder), (AppCompatImageView) commentReplyStateIconImageView, (AppCompatTextView) footerView, (AppCompatTextView) titleView, (AppCompatRatingBar) ratingBar, (AppCompatTextView) captionView, (AppCompatTextView) labelView, (Group) commentReplyForListingGroup, (AppCompatEditText) commentReplyEditText, (MaterialButton) submitButton);
  }
}

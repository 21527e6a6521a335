/*
 * Binds a filter form whose root is a FrameLayout, in two shapes. Variant 0 is built from a
 * CardView root with rating, image and text views; variant 1 is built by bind from view ids. bind
 * checks a fixed list of children in order, leaves at the first missing id and throws with its
 * resource name. A toolbar and two barriers must be present but are not kept. getRoot returns the
 * root, cast to CardView for variant 0.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding implements ViewBinding {
  // Which of the layouts sharing this class is bound; decides the root's type.
  public final int variant;

  /**
   * CardView extends FrameLayout, which lets the variant-0 constructor store its CardView in this
   * field.
   */
  public final FrameLayout rootView;

  public final View closeButton;

  /**
   * In variant 1 this is the root itself, so rootView and panelView are the same object; variant 0
   * stores a RatingBar here.
   */
  public final View panelView;

  public final View leftPanel;

  /**
   * ImageView covers both the variant-1 AppCompatImageButton and the variant-0 AppCompatImageView.
   */
  public final ImageView iconView;

  public final View titleView;

  public final AppCompatTextView titleText;

  public final AppCompatImageView imageView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references.
   */
  public final Group sectionGroup;

  public final View primaryButton;

  public final View dividerView;

  public final View actionButton;

  /**
   * Typed TextView so both the variant-1 AppCompatAutoCompleteTextView and the variant-0
   * AppCompatTextView fit.
   */
  public final TextView inputText;

  public final View optionsGroup;

  /**
   * Variant 0: a CardView root with a RatingBar in panelView and another CardView in closeButton.
   */
  public FilterFormBinding(CardView rootView, RatingBar panelView, AppCompatImageView imageView,
      LinearLayout primaryButton, AppCompatTextView titleText, CardView closeButton,
      AppCompatImageView leftPanel, AppCompatImageView iconView, AppCompatTextView dividerView,
      AppCompatImageView titleView, AppCompatTextView actionButton, Group sectionGroup,
      AppCompatTextView inputText, AppCompatTextView optionsGroup) {
    this.variant = 0;
    this.rootView = rootView;
    this.panelView = panelView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.leftPanel = leftPanel;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.sectionGroup = sectionGroup;
    this.inputText = inputText;
    this.optionsGroup = optionsGroup;
  }

  public static FilterFormBinding bind(View rootView) {
    // id is set before each lookup, so on leaving the labelled block it names the first view found
    // missing, in the order checked below.
    int id;
    missingId: {
      id = 2131364208;
      // Only the Toolbar's presence is required; the result is discarded.
      if ((Toolbar) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364212;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly rather than
      // looked up, and the cast throws ClassCastException if it is not a FrameLayout.
      FrameLayout panelView = (FrameLayout) rootView;

      id = 2131364222;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131364227;
      AppCompatImageButton iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131364228;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131364229;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364230;
      // Both barriers are checked for presence only and are not stored.
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364231;
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364232;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364233;
      Group sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = 2131364234;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131364235;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364236;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364237;
      AppCompatAutoCompleteTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131364238;
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in both as rootView and as
      // panelView.
      return new FilterFormBinding((FrameLayout) rootView, closeButton, panelView, leftPanel,
          iconView, titleView, titleText, imageView, sectionGroup, primaryButton, dividerView,
          actionButton, inputText, optionsGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variant 0 is cast to CardView, its constructor's root type; variant 1 returns the
    // FrameLayout as stored.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      default:
        return rootView;
    }
  }

  /**
   * Variant 1, used by bind; every argument except the root comes from a lookup that succeeded.
   */
  public FilterFormBinding(FrameLayout rootView,
      AppCompatImageButton closeButton, FrameLayout panelView,
      ConstraintLayout leftPanel, AppCompatImageButton iconView,
      View titleView, AppCompatTextView titleText,
      AppCompatImageView imageView, Group sectionGroup,
      AppCompatButton primaryButton, View dividerView,
      AppCompatImageButton actionButton, AppCompatAutoCompleteTextView inputText,
      Group optionsGroup) {
    this.variant = 1;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.panelView = panelView;
    this.leftPanel = leftPanel;
    this.iconView = iconView;
    this.titleView = titleView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.sectionGroup = sectionGroup;
    this.primaryButton = primaryButton;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.optionsGroup = optionsGroup;
  }
}

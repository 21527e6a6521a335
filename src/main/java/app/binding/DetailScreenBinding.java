/*
 * Binds several detail-style layouts through one class. Every field is typed View so each layout's
 * widgets fit, and variant records which layout filled them. inflate creates a layout and looks up
 * seven required children in a fixed order. It stops at the first one missing and reports it by
 * resource name; otherwise it builds the variant-6 form with a NestedScrollView root. The other
 * constructors fix their own variant, except the first, which takes it from the caller. getRoot
 * uses variant to decide both which field is the root and what type to cast it to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent;

public final class DetailScreenBinding implements ViewBinding {
  // Which of the layouts sharing this class is bound; decides the root's type.
  public final int variant;

  /**
   * Not the root in every layout: for variants 2 and 7, getRoot returns cardView. There, rootView
   * holds an ordinary child, a ProgressBar in 2 and an EditTextComponent in 7.
   */
  public final View rootView;

  /**
   * The widget type depends on variant. In inflate's layout it is a Guideline, but variant 3
   * stores a ConstraintLayout, 1 and 4 a FrameLayout, and 7 an EditTextComponent, so check variant
   * before casting.
   */
  public final View guideline;

  /**
   * A ConstraintLayout in variant 6, a LinearLayout acting as the root in variants 2 and 7, and a
   * RecyclerView in variant 3.
   */
  public final View cardView;

  public final View button;

  public final View appCompatImageView;

  public final View gridView;

  public final View titleText;

  public final View subtitleText;

  /**
   * The only constructor that takes variant from the caller, and the only way to get variant 0.
   * The value must match what getRoot will cast: inflate passes 6 with a NestedScrollView root,
   * and 0 would need a CardView.
   */
  public DetailScreenBinding(ViewGroup rootView, View guideline,
      View cardView, View button, View appCompatImageView,
      View gridView, View titleText, TextView subtitleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.guideline = guideline;
    this.cardView = cardView;
    this.button = button;
    this.appCompatImageView = appCompatImageView;
    this.gridView = gridView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add
    // getRoot() to a parent itself.
    View root = inflater.inflate(2131558686, parent, false);
    int id;
    // id is set before each lookup. When a lookup returns null and the labelled block is left, id
    // still names the view that was missing, and only that first missing id is reported.
    missingId: {
      id = 2131362673;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no view has the id. Its generic result is cast to the local's type, so a view of another
      // class throws ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362937;
      ConstraintLayout cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363131;
      MaterialButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363132;
      MaterialButton appCompatImageView = ViewBindings.findChildViewById(root, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = 2131363355;
      RecyclerView gridView = ViewBindings.findChildViewById(root, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131363782;
      MaterialButton titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363783;
      MaterialButton subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast needs the inflated layout's
      // root to be a NestedScrollView, which matches getRoot's case 6.
      return new DetailScreenBinding((NestedScrollView) root, guideline, cardView, button,
          appCompatImageView, gridView, titleText, subtitleText, 6);
    }
    // Turns the numeric id into its package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variants 2 and 7 return cardView, because the LinearLayout in cardView is those layouts'
    // outer view. Variant 8 returns rootView without a cast, since its constructor accepts any
    // View. The default covers values outside 0 to 8, which only the variant-taking constructor
    // could supply.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (LinearLayout) cardView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (ConstraintLayout) rootView;
      case 6:
        return (NestedScrollView) rootView;
      case 7:
        return (LinearLayout) cardView;
      case 8:
        return rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 2: the outer LinearLayout goes in cardView, matching getRoot's case 2, while rootView
   * holds a ProgressBar.
   */
  public DetailScreenBinding(LinearLayout cardView, AppCompatTextView gridView,
      ProgressBar rootView, AppCompatImageView appCompatImageView, AppCompatTextView titleText,
      View guideline, LinearLayout button, AppCompatTextView subtitleText) {
    this.variant = 2;
    this.cardView = cardView;
    this.gridView = gridView;
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.button = button;
    this.subtitleText = subtitleText;
  }

  /**
   * Variant 5: a ConstraintLayout root with an EditTextComponent in cardView and a MaterialButton
   * in button.
   */
  public DetailScreenBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView,
      AppCompatTextView gridView, AppCompatImageView guideline, AppCompatTextView titleText,
      EditTextComponent cardView, AppCompatTextView subtitleText, MaterialButton button) {
    this.variant = 5;
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.gridView = gridView;
    this.guideline = guideline;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.button = button;
  }

  /**
   * Variant 8: rootView may be any View, which is why getRoot returns it without a cast.
   */
  public DetailScreenBinding(View rootView, Toolbar toolbar, AppCompatImageButton guideline,
      AppCompatImageButton cardView, View button, AppCompatImageView appCompatImageView,
      AppCompatImageButton subtitleText, AppCompatTextView gridView, AppCompatTextView titleText) {
    this.variant = 8;
    this.rootView = rootView;
    this.guideline = guideline;
    this.cardView = cardView;
    this.button = button;
    this.appCompatImageView = appCompatImageView;
    this.subtitleText = subtitleText;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  /**
   * Variant 1: a ConstraintLayout root, with text views in most of the other fields.
   */
  public DetailScreenBinding(ConstraintLayout rootView, FrameLayout guideline, View cardView,
      AppCompatTextView gridView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView button, AppCompatTextView appCompatImageView) {
    this.variant = 1;
    this.rootView = rootView;
    this.guideline = guideline;
    this.cardView = cardView;
    this.gridView = gridView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.button = button;
    this.appCompatImageView = appCompatImageView;
  }

  /**
   * Variant 7: the LinearLayout in cardView is the root returned by getRoot; rootView, guideline
   * and button each hold an EditTextComponent.
   */
  public DetailScreenBinding(LinearLayout cardView, EditTextComponent rootView,
      AppCompatImageView appCompatImageView, EditTextComponent guideline, EditTextComponent button,
      MaterialButton titleText, AppCompatImageView subtitleText, AppCompatTextView gridView) {
    this.variant = 7;
    this.cardView = cardView;
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.guideline = guideline;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.gridView = gridView;
  }

  /**
   * Variant 4: a ConstraintLayout root with a FrameLayout in guideline and a MaterialButton in
   * button.
   */
  public DetailScreenBinding(ConstraintLayout rootView, FrameLayout guideline,
      AppCompatTextView gridView, View cardView, AppCompatImageView appCompatImageView,
      AppCompatTextView titleText, MaterialButton button, AppCompatTextView subtitleText) {
    this.variant = 4;
    this.rootView = rootView;
    this.guideline = guideline;
    this.gridView = gridView;
    this.cardView = cardView;
    this.appCompatImageView = appCompatImageView;
    this.titleText = titleText;
    this.button = button;
    this.subtitleText = subtitleText;
  }

  /**
   * Variant 3: a ConstraintLayout root, with a nested ConstraintLayout in guideline and a
   * RecyclerView in cardView.
   */
  public DetailScreenBinding(ConstraintLayout rootView, ConstraintLayout guideline,
      RecyclerView cardView, AppCompatTextView gridView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatImageView appCompatImageView,
      AppCompatTextView button) {
    this.variant = 3;
    this.rootView = rootView;
    this.guideline = guideline;
    this.cardView = cardView;
    this.gridView = gridView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appCompatImageView = appCompatImageView;
    this.button = button;
  }
}

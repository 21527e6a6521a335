/*
 * Binds a toolbar layout rooted at a FrameLayout, holding each of its fifteen descendant views in
 * a typed final field. bind looks the views up in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that carries its resource name. On success it casts the
 * root to FrameLayout and hands everything to the constructor, which also stores the back button a
 * second time as toolbarBack.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * A FrameLayout found inside the root, separate from rootFrame, which is the view getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageButton backButton;

  /** The back button again, under the name the toolbar screens and their click listener use. */
  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final AppCompatImageButton sortButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Argument order must match the call in bind exactly: many parameters share a type, so swapping
   * two of them still compiles but binds the wrong view to each field.
   */
  public ToolbarBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout contentFrame,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageButton searchButton, @NonNull AppCompatImageButton menuButton,
      @NonNull AppCompatImageButton shareButton, @NonNull AppCompatTextView countText,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatImageButton sortButton,
      @NonNull AppCompatImageButton moreButton, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView hintText) {
    this.rootFrame = rootFrame;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.backButton = backButton;
    this.toolbarBack = backButton;
    this.subtitleText = subtitleText;
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.countText = countText;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.moreButton = moreButton;
    this.statusText = statusText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootFrame;
  }

  /** The back button's group: the toolbar row itself, which holds backButton. */
  @NonNull
  public final ToolbarBinding getBackLayout() {
    return this;
  }

  /**
   * Each lookup assigns id first, so after a break the exception names the view that was absent.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362001;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The toolbar, back button, more button and hint text use the same ID values that
      // DetailCardBinding.bind requires of its root as collapsing_toolbar, action_right,
      // action_third and toolbar_title.
      id = 2131364208;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364209;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364212;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131364214;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364215;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131364220;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131364223;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131364224;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364226;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = 2131364240;
      AppCompatImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = 2131364241;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = 2131364242;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364243;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364244;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of another type with
      // every view present throws ClassCastException here.
      return new ToolbarBinding((FrameLayout) rootView, contentFrame, toolbar, titleText, backButton, subtitleText, searchButton, menuButton, shareButton, countText, filterButton, sortButton, moreButton, statusText, messageText, hintText);
    }
    // The name is resolved through the root's resources; an ID they do not know makes
    // getResourceName throw Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row rooted at a LinearLayout, keeping only that root and a variant number; every other
 * argument a constructor receives is dropped. bind checks that four child views exist, then
 * returns a variant-7 instance, and getRoot returns root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
  // Selects which layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout root;

  public ItemRowBinding(LinearLayout linearLayout) {
    this.variant = 7;
    this.root = linearLayout;
  }

  /**
   * The caller chooses variant; no check limits it to the values getRoot lists.
   */
  public ItemRowBinding(LinearLayout linearLayout, RecyclerView recyclerView, int variant) {
    this.variant = variant;
    this.root = linearLayout;
  }

  public ItemRowBinding(LinearLayout linearLayout, AppCompatTextView AppCompatTextView2,
      AppCompatTextView AppCompatTextView3, AppCompatTextView AppCompatTextView4) {
    this.variant = 4;
    this.root = linearLayout;
  }

  public ItemRowBinding(LinearLayout linearLayout, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatImageView iconView) {
    this.variant = 3;
    this.root = linearLayout;
  }

  public ItemRowBinding(LinearLayout linearLayout, CompoundButton compoundButton, AppCompatTextView textView,
      int variant) {
    this.variant = variant;
    this.root = linearLayout;
  }

  /**
   * Every case just breaks, so the result is root for any variant, including values outside 0 to
   * 6.
   */
  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0: {
        break;
      }
      case 1: {
        break;
      }
      case 2: {
        break;
      }
      case 3: {
        break;
      }
      case 4: {
        break;
      }
      case 5: {
        break;
      }
      case 6: {
        break;
      }
    }
    return root;
  }

  /**
   * rootView is cast before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      id = 2131363996;
      AppCompatTextView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363998;
      AppCompatImageView child_list = ViewBindings.findChildViewById(rootView, id);
      if (child_list == null) {
        break missingId;
      }

      id = 2131364009;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131364010;
      AppCompatImageView highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      // The four views are checked for presence only; the returned binding holds just the root.
      return new ItemRowBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

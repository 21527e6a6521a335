package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the included place-and-date row of the detail view: its title, icon and subtitle. Built by
 * DetailCardBinding.bind, which looks the views up.
 */
public final class PlaceDateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView title;

  public final AppCompatImageView icon;

  public final AppCompatTextView subtitle;

  public PlaceDateBinding(LinearLayout rootView, AppCompatTextView title, AppCompatImageView icon,
      AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

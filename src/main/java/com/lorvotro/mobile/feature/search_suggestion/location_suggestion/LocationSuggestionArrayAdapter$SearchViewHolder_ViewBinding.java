/*
 * Connects a LocationSuggestionArrayAdapter.SearchViewHolder to its row views. The constructor
 * finds the icon, title and description views in the given row by id and stores them in the
 * holder, and unbind clears them again. Every lookup is required, so a row layout that lacks one
 * of these ids fails at construction.
 */
package com.lorvotro.mobile.feature.search_suggestion.location_suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class LocationSuggestionArrayAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private LocationSuggestionArrayAdapter.SearchViewHolder target;

  @UiThread
  public LocationSuggestionArrayAdapter$SearchViewHolder_ViewBinding(LocationSuggestionArrayAdapter.SearchViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", AppCompatImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSuggestionArrayAdapter.SearchViewHolder target = this.target;
    // A second unbind call fails here rather than doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.descriptionView = null;
  }
}

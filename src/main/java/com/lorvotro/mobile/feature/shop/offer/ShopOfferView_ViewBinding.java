/*
 * Wires a ShopOfferView to its layout. The constructor finds the listing RecyclerView, the search
 * text field, the swipe refresh layout and the search layout by id, and attaches click listeners
 * that call onSearchClicked and onClearClicked. unbind clears the view fields and detaches both
 * listeners, and it can succeed only once per binding.
 */
package com.lorvotro.mobile.feature.shop.offer;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class ShopOfferView_ViewBinding implements Unbinder {
  private ShopOfferView target;

  /**
   * Kept only so unbind can remove the click listeners, since the target has no fields for these
   * buttons.
   */
  private View searchButtonView;
  private View searchClearButtonView;

  @UiThread
  public ShopOfferView_ViewBinding(final ShopOfferView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_listings, "field 'mRecyclerView'", RecyclerView.class);
    target.autoCompleteSearch = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'autoCompleteSearch'", AppCompatAutoCompleteTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchClicked'");
    searchButtonView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so
    // rapid taps on the search button lead to a single onSearchClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClearButton, "method 'onClearClicked'");
    searchClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    ShopOfferView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.autoCompleteSearch = null;
    target.swipeRefreshLayout = null;
    target.searchLayout = null;

    // Removing the listeners drops their references to the target, which the constructor captured
    // as a final parameter.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    searchClearButtonView.setOnClickListener(null);
    searchClearButtonView = null;
  }
}

/*
 * Binds FavoriteOffersFragment to its layout. The constructor finds the list, swipe layout, empty
 * view and toolbar by id, each of which must exist, and reads the grid_column integer from the
 * source view's resources into mColumns. unbind sets the four view fields to null, leaves mColumns
 * unchanged, and throws if the bindings were already cleared.
 */
package com.lorvotro.mobile.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.SwipeLayout;
import com.lorvotro.mobile.widgets.RtlToolbar;

public class FavoriteOffersFragment_ViewBinding implements Unbinder {
  private FavoriteOffersFragment target;

  @UiThread
  public FavoriteOffersFragment_ViewBinding(FavoriteOffersFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RtlToolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read through the source view's context, so the value matches the configuration in which the
    // layout was inflated.
    target.mColumns = res.getInteger(R.integer.grid_column);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSwipe = null;
    target.mEmptyView = null;
    target.mToolbar = null;
  }
}

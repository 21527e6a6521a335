/*
 * Looks up the views of NotificationPageFragment by id and writes them into its fields, and clears
 * them again in unbind. Each lookup is required, so a missing id or a view of the wrong type fails
 * while binding rather than later.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.widgets.RtlToolbar;

public class NotificationPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private NotificationPageFragment target;

  @UiThread
  public NotificationPageFragment_ViewBinding(NotificationPageFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificationRecycler, "field 'recyclerView'", RecyclerView.class);
    // The empty-state view is kept as a plain View, so no type check is made for it.
    target.emptyState = Utils.findRequiredView(source, R.id.notification_empty, "field 'emptyState'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RtlToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationPageFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyState = null;
    target.mToolbar = null;
  }
}

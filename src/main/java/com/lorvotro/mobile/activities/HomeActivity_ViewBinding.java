/*
 * Loads three resource values into HomeActivity fields: toolbar elevation, drawer width in pixels
 * and the drawer close delay. No views are bound, so unbind has nothing to release.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorvotro.mobile.R;

public class HomeActivity_ViewBinding implements Unbinder {
  @Deprecated @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The deprecated view-based constructor uses only the view's context to reach resources.
    this(target, source.getContext());
  }

  @UiThread
  private HomeActivity_ViewBinding(HomeActivity target, Context context) {
    Resources res = context.getResources();
    // getDimension gives a float, while getDimensionPixelSize rounds to a whole pixel count, which
    // suits a pixel width.
    target.mToolbarElevation = res.getDimension(R.dimen.toolbar_elevation);
    target.drawerMaxWidthPixel = res.getDimensionPixelSize(R.dimen.navigation_drawer_width);
    target.mDrawerCloseDelay = res.getInteger(R.integer.drawer_close_delay);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Binds the three views OfferViewActivity uses to its fields by layout id and clears them again on
 * unbind.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class OfferViewActivity_ViewBinding implements Unbinder {
  private OfferViewActivity target;

  @UiThread
  public OfferViewActivity_ViewBinding(OfferViewActivity target, View source) {
    this.target = target;

    // findRequiredView throws if a view id is missing from the layout, so binding fails early.
    target.mMainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.offersToolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferViewActivity target = this.target;
    // Unbinding twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;
    target.mPager = null;
    target.mToolbar = null;
  }
}

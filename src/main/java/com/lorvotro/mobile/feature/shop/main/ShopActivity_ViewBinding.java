/*
 * Binds ShopActivity's nine view fields (logo, cover, tabs, pager, app bar, title, detail, primary
 * phone and toolbar) to views found by resource id under the given root. Each lookup also checks
 * the view's type. The descriptive string in each lookup names the field in the error raised when
 * the id is missing or the type does not match. No listeners are attached, so unbind only nulls
 * the same nine fields and marks the binding cleared. A second unbind throws instead of repeating
 * the work.
 */
package com.lorvotro.mobile.feature.shop.main;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private ShopActivity shopActivity;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity shopActivity, View view) {
    this.shopActivity = shopActivity;
    // The constructor must run on the UI thread after the activity's layout is in place, because
    // every lookup here is required.
    shopActivity.mImvProfile = Utils.findRequiredViewAsType(view, R.id.activity_shop_imvLogo, "field 'mImvProfile'", ImageView.class);
    shopActivity.mImvCover = Utils.findRequiredViewAsType(view, R.id.activity_shop_imvCover, "field 'mImvCover'", ImageView.class);
    shopActivity.mTab = Utils.findRequiredViewAsType(view, R.id.activity_shop_tab, "field 'mTab'", TabLayout.class);
    shopActivity.mPager = Utils.findRequiredViewAsType(view, R.id.activity_shop_vwp, "field 'mPager'", ViewPager.class);
    shopActivity.mAppBar = Utils.findRequiredViewAsType(view, R.id.activity_shop_appbar, "field 'mAppBar'", AppBarLayout.class);
    shopActivity.mShopTitle = Utils.findRequiredViewAsType(view, R.id.activity_shop_txtTitle, "field 'mShopTitle'", TextView.class);
    shopActivity.mShopDetail = Utils.findRequiredViewAsType(view, R.id.activity_shop_txtDetail, "field 'mShopDetail'", TextView.class);
    shopActivity.mShopPrimaryPhone = Utils.findRequiredViewAsType(view, R.id.activity_shop_txtPrimaryPhone, "field 'mShopPrimaryPhone'", TextView.class);
    shopActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.activity_shop_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    ShopActivity shopActivity = this.shopActivity;
    // The field is captured in a local and nulled before the views are cleared, so a repeated call
    // fails at this check.
    if (shopActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    else
      this.shopActivity = null;
    // After these assignments the activity no longer holds references to its views.
    shopActivity.mImvProfile = null;
    shopActivity.mImvCover = null;
    shopActivity.mTab = null;
    shopActivity.mPager = null;
    shopActivity.mAppBar = null;
    shopActivity.mShopTitle = null;
    shopActivity.mShopDetail = null;
    shopActivity.mShopPrimaryPhone = null;
    shopActivity.mToolbar = null;
  }
}

/*
 * Wires the favourite-offer row's views into FavoriteOffersAdapter.ViewHolder and later releases
 * them. The constructor runs on the UI thread with the inflated row. It looks up seven views by ID
 * and stores each one, cast to its field type, on the holder. unbind reverses this by nulling the
 * same fields, and it can succeed only once per binding.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class FavoriteOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteOffersAdapter.ViewHolder target;

  @UiThread
  public FavoriteOffersAdapter$ViewHolder_ViewBinding(FavoriteOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the row layout lacks that
    // ID or holds a view of another type, so layout IDs and holder fields must stay in step.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.offerImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.offerTitle, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.offerPrice, "field 'mPrice'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.offerLocationDate, "field 'mDate'", TextView.class);
    target.offerLayout = Utils.findRequiredViewAsType(source, R.id.item_offer_layout, "field 'offerLayout'", ViewGroup.class);
    target.mShopLogoLayout = Utils.findRequiredViewAsType(source, R.id.shopLogoLayout, "field 'mShopLogoLayout'", FrameLayout.class);
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'mShopLogo'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteOffersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind hits the check above instead of
    // silently re-nulling.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mDate = null;
    target.offerLayout = null;
    target.mShopLogoLayout = null;
    target.mShopLogo = null;
  }
}

/*
 * Binds an offer row's thumbnail, title and price views into a RelatedOffersAdapter.ViewHolder,
 * and releases them. The constructor looks up each view by id and throws if one is missing or has
 * another type. unbind nulls the fields and throws if it was already called.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class RelatedOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedOffersAdapter.ViewHolder target;

  @UiThread
  public RelatedOffersAdapter$ViewHolder_ViewBinding(RelatedOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedOffersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mPrice = null;
  }
}

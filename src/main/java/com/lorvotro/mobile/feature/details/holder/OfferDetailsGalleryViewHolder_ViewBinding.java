/*
 * Fills OfferDetailsGalleryViewHolder with its gallery recycler view, the indicator frame, the
 * indicator text and the left and right indicator images, all looked up in the holder's view.
 * unbind() nulls all five fields in one pass and throws if the binding was already cleared.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsGalleryViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsGalleryViewHolder target;

  @UiThread
  public OfferDetailsGalleryViewHolder_ViewBinding(OfferDetailsGalleryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the first missing or mistyped id throws and leaves the fields
    // after it unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", FrameLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.indicator_text, "field 'mTitleView'", TextView.class);
    target.mRightIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_right, "field 'mRightIndicator'", ImageView.class);
    target.mLeftIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_left, "field 'mLeftIndicator'", ImageView.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsGalleryViewHolder target = this.target;
    // Clearing target first marks the binding as used, so a second unbind() throws before it
    // touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndicator = null;
    target.mTitleView = null;
    target.mRightIndicator = null;
    target.mLeftIndicator = null;
  }
}

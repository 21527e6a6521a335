/*
 * Looks up the recycler view in the source view and stores it in OfferDetailsActivity's
 * mRecyclerView. unbind() sets it back to null and throws if it is called a second time.
 */
package com.lorvotro.mobile.feature.details;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsActivity_ViewBinding implements Unbinder {
  private OfferDetailsActivity target;

  @UiThread
  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

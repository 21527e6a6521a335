/*
 * Binds the four views of a photo-grid cell into a NewImageAdapter.ViewHolder, and releases them
 * again later. The constructor looks up each view by id under the given root and stores it in the
 * matching holder field. unbind forgets the holder and nulls those fields, and it must not be
 * called twice.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class NewImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewImageAdapter.ViewHolder target;

  @UiThread
  public NewImageAdapter$ViewHolder_ViewBinding(NewImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a cell layout that
    // lacks any of these four views fails while it is being bound.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SimpleDraweeView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    this.target = null;

    target.mImage = null;
    target.mIcon = null;
    target.mProgressBar = null;
    target.mImageCard = null;
  }
}

/*
 * Binds ImageViewActivity's page indicator label and its three indicator views by id. unbind nulls
 * them and throws if it is called a second time.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    // Only the label is cast to TextView. The other three indicator views are kept as plain Views
    // because only their visibility is changed.
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_text, "field 'tvIndicator'", TextView.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicatorLeft = Utils.findRequiredView(source, R.id.indicator_left, "field 'mIndicatorLeft'");
    target.mIndicatorRight = Utils.findRequiredView(source, R.id.indicator_right, "field 'mIndicatorRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    // This guard means that after the first unbind, any later call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndicator = null;
    target.mIndicator = null;
    target.mIndicatorLeft = null;
    target.mIndicatorRight = null;
  }
}

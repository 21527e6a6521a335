/*
 * Binds SplashTourFragment's image and message views to a root view and clears both fields on
 * unbind, which may run only once.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SplashTourFragment_ViewBinding implements Unbinder {
  private SplashTourFragment target;

  @UiThread
  public SplashTourFragment_ViewBinding(SplashTourFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or names a view of the wrong type.
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.tour_image, "field 'imgImage'", ImageView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.tour_message, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashTourFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImage = null;
    target.txtMessage = null;
  }
}

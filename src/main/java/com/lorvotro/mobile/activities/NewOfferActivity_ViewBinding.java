/*
 * Binds a NewOfferActivity's toolbar and content container to its fields on construction and
 * clears them on unbind(). A second unbind() throws because target is already null.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class NewOfferActivity_ViewBinding implements Unbinder {
  private NewOfferActivity target;

  @UiThread
  public NewOfferActivity_ViewBinding(NewOfferActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a Toolbar, instead of
    // leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call hit the IllegalStateException above.
    this.target = null;

    target.mToolbar = null;
    target.container = null;
  }
}

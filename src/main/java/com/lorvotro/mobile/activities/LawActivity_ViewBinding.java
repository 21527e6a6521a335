/*
 * Binds LawActivity's text view and toolbar by id, with type-checked lookups. unbind clears both
 * and throws if bindings were already cleared.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  @UiThread
  public LawActivity_ViewBinding(LawActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget type fails at bind time, and the error names the field in the
    // quoted text.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mToolbar = null;
  }
}

/*
 * Binds the header row's message TextView from an inflated view into a BumpHeaderViewHolder and
 * clears it again on unbind. The lookup is required, so a layout without txt_message fails in the
 * constructor. After unbind has nulled the target, a second unbind throws.
 */
package com.lorvotro.mobile.activities.bump.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class BumpListAdapter$BumpHeaderViewHolder_ViewBinding implements Unbinder {
  private BumpListAdapter.BumpHeaderViewHolder target;

  @UiThread
  public BumpListAdapter$BumpHeaderViewHolder_ViewBinding(BumpListAdapter.BumpHeaderViewHolder target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BumpListAdapter.BumpHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}

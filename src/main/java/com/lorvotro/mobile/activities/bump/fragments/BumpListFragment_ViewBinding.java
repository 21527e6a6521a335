/*
 * Binds the fragment's bump RecyclerView from its inflated layout and clears the reference on
 * unbind. The listBumps view is required, so a layout without it fails in the constructor. After
 * the first unbind has nulled the target, a second unbind throws.
 */
package com.lorvotro.mobile.activities.bump.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class BumpListFragment_ViewBinding implements Unbinder {
  private BumpListFragment target;

  @UiThread
  public BumpListFragment_ViewBinding(BumpListFragment target, View source) {
    this.target = target;

    target.mRecyclerViewBumps = Utils.findRequiredViewAsType(source, R.id.listBumps, "field 'mRecyclerViewBumps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BumpListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewBumps = null;
  }
}

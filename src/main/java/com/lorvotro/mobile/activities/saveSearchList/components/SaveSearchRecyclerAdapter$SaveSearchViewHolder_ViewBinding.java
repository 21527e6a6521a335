/*
 * Looks up the six views of one saved-search row inside a given root view and stores them in the
 * holder's fields. It also clears those fields again on unbind. The constructor fills every field
 * in one pass through ButterKnife's required-view lookups, which throw if an id is missing or a
 * view has the wrong type. unbind may run only once, because it nulls its target and a second call
 * then throws IllegalStateException.
 */
package com.lorvotro.mobile.activities.saveSearchList.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SaveSearchRecyclerAdapter$SaveSearchViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SaveSearchRecyclerAdapter.SaveSearchViewHolder target;

  @UiThread
  public SaveSearchRecyclerAdapter$SaveSearchViewHolder_ViewBinding(SaveSearchRecyclerAdapter.SaveSearchViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mInfo'", TextView.class);
    target.mOtherFiltersCount = Utils.findRequiredViewAsType(source, R.id.tv_otherFiltersCount, "field 'mOtherFiltersCount'", TextView.class);
    // The holder and the indicator are looked up as plain View, so only their presence is checked,
    // not their type.
    target.mOtherFiltersHolder = Utils.findRequiredView(source, R.id.view_otherFiltersHolder, "field 'mOtherFiltersHolder'");
    target.mDeteleButton = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDeteleButton'", AppCompatImageView.class);
    target.mNotifiedIndicator = Utils.findRequiredView(source, R.id.view_notifiedIndicator, "field 'mNotifiedIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveSearchRecyclerAdapter.SaveSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInfo = null;
    target.mOtherFiltersCount = null;
    target.mOtherFiltersHolder = null;
    target.mDeteleButton = null;
    target.mNotifiedIndicator = null;
  }
}

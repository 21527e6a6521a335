/*
 * Wires four views of a bump item row into a BumpItemViewHolder: title, description, buy button
 * and the end divider line. The constructor looks each one up by id and fails if any is missing;
 * unbind clears all four references.
 */
package com.lorvotro.mobile.activities.bump.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class BumpListAdapter$BumpItemViewHolder_ViewBinding implements Unbinder {
  private BumpListAdapter.BumpItemViewHolder target;

  @UiThread
  public BumpListAdapter$BumpItemViewHolder_ViewBinding(BumpListAdapter.BumpItemViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mTxtDescription'", TextView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    // The divider is bound as a plain View because the adapter only changes its visibility.
    target.mEndViewLine = Utils.findRequiredView(source, R.id.endViewLine, "field 'mEndViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BumpListAdapter.BumpItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields is what makes a second unbind throw instead of
    // running twice.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtDescription = null;
    target.mBtnBuy = null;
    target.mEndViewLine = null;
  }
}

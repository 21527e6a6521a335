/*
 * Binds the inner LinearLayout of HorizontalLinearLayout from the inflated view, and clears it
 * again on unbind.
 */
package com.lorvotro.mobile.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class HorizontalLinearLayout_ViewBinding implements Unbinder {
	private HorizontalLinearLayout target;
	
	@UiThread
	public HorizontalLinearLayout_ViewBinding(HorizontalLinearLayout target, View source) {
		this.target = target;
		// The lookup throws if the view with id ll_pair_view is missing or is not a LinearLayout.
		target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_pair_view, "field 'mLinearLayout'", LinearLayout.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		HorizontalLinearLayout target = this.target;
		// Unbinding twice throws, because the first unbind nulls the target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.mLinearLayout = null;
		}
	}
}

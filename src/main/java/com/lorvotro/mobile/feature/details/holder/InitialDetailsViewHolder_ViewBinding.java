/*
 * Binds the title and price TextViews of an InitialDetailsViewHolder from its item view and clears
 * both fields again on unbind.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class InitialDetailsViewHolder_ViewBinding implements Unbinder {
    private InitialDetailsViewHolder target;

    @UiThread
    public InitialDetailsViewHolder_ViewBinding(InitialDetailsViewHolder initialDetailsViewHolder, View view) {
        target = initialDetailsViewHolder;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        initialDetailsViewHolder.mTitleView = Utils.findRequiredViewAsType(view, R.id.offerTitle, "field 'mTitleView'", TextView.class);
        initialDetailsViewHolder.mPriceView = Utils.findRequiredViewAsType(view, R.id.offerPrice, "field 'mPriceView'", TextView.class);
    }

    @Override
    public final void unbind() {
        InitialDetailsViewHolder initialDetailsViewHolder = target;
        // A second unbind throws, since the first one set target to null.
        if (initialDetailsViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            initialDetailsViewHolder.mTitleView = null;
            initialDetailsViewHolder.mPriceView = null;
        }
    }
}

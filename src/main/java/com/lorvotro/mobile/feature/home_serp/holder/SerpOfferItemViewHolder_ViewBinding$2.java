package com.lorvotro.mobile.feature.home_serp.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards whole-row taps to the same holder method as the call area, with the same debouncing.
 */
final class SerpOfferItemViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
    private SerpOfferItemViewHolder holder;

    SerpOfferItemViewHolder_ViewBinding$2(SerpOfferItemViewHolder_ViewBinding binding, SerpOfferItemViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        holder.clicked(view);
    }
}

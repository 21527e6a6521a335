package com.lorvotro.mobile.feature.home_serp.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards call-area taps to the holder. Repeat taps before the debounce re-enables are dropped.
 */
final class SerpOfferItemViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    private SerpOfferItemViewHolder holder;

    SerpOfferItemViewHolder_ViewBinding$1(SerpOfferItemViewHolder_ViewBinding binding, SerpOfferItemViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        holder.clicked(view);
    }
}

package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends report taps to onClick, debounced the same way as the other listeners.
 */
final class OfferViewFragment_ViewBinding$2 extends DebouncingOnClickListener {
    private OfferViewFragment fragment;

    OfferViewFragment_ViewBinding$2(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}

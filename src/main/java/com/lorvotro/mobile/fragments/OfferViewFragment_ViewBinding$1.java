package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends open-shop taps to onFooterClick. Taps arriving before the debounce re-enables are dropped.
 */
final class OfferViewFragment_ViewBinding$1 extends DebouncingOnClickListener {
    private OfferViewFragment fragment;

    OfferViewFragment_ViewBinding$1(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onFooterClick(view);
    }
}

package com.lorvotro.mobile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends edit taps to onClick. The debounce is shared with every other debounced listener.
 */
final class OfferViewFragment_ViewBinding$6 extends DebouncingOnClickListener {
    private OfferViewFragment fragment;

    OfferViewFragment_ViewBinding$6(OfferViewFragment_ViewBinding binding, OfferViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}

package com.lorvotro.mobile.fragments;

import android.view.View;

import io.reactivex.functions.Consumer;

/** The offer's details could not be loaded: its page shows the error view and stops its spinner. */
final class OfferDetailsErrorConsumer implements Consumer<Throwable> {

    private final OfferViewFragment fragment;

    OfferDetailsErrorConsumer(OfferViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.setLoading(false);
    }
}

package com.lorvotro.mobile.fragments;

import com.lorvotro.mobile.utils.db.FavoriteManager;

import io.reactivex.functions.Consumer;

/** The server took the offer's favourite change: its stored state is marked as synced. */
final class FavoriteSyncConsumer implements Consumer<Object> {

    private final OfferViewFragment fragment;

    FavoriteSyncConsumer(OfferViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object ignored) {
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.setFavorite(fragment.offerId, manager.isFavorite(fragment.offerId), true);
    }
}

package com.lorvotro.mobile.fragments;

import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import io.reactivex.functions.Consumer;

/**
 * The server did not take the offer's favourite change: the stored state stays unsynced, to be sent
 * with the next favourites sync; the failure is logged.
 */
final class FavoriteSyncErrorConsumer implements Consumer<Throwable> {

    private static final Logger logger = LoggerFactory.getLogger(FavoriteSyncErrorConsumer.class);

    private final OfferViewFragment fragment;

    FavoriteSyncErrorConsumer(OfferViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        logger.error("Favourite sync of offer " + fragment.offerId + " failed", throwable);
    }
}

package com.lorvotro.data.datasource.favorite;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * The favourites source: fetch the server's list into the database, and sync then read it.
 */
public interface FavoriteMarker {
    Completable getAndInsert();

    Flowable<?> syncFavoriteAds(boolean mapToTheme);
}

package com.lorvotro.mobile.utils.db;

/** The favourites table as the offer pager's toolbar reads it; the rows are {@link FavoriteManager}'s. */
public final class FavoriteDbHelper {

    private static final FavoriteDbHelper INSTANCE = new FavoriteDbHelper();

    private FavoriteDbHelper() {
    }

    public static FavoriteDbHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the offer is a favourite now. */
    public static boolean isFavorite(int offerId) {
        return FavoriteManager.getInstance().isFavorite(offerId);
    }
}

package com.lorvotro.mobile.utils.db;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.FavoriteModel;
import com.lorvotro.mobile.items.logic.FavoriteModelDao;

/**
 * The user's favourite offers in the older screens' favourites table (greenDAO), keyed by listing id.
 * A row's status tells whether the offer is a favourite, its sync flag whether the server has that
 * state; a removed favourite keeps its row (status off) until the server has it too.
 */
public final class FavoriteManager {

    private static final FavoriteManager INSTANCE = new FavoriteManager();

    private FavoriteManager() {
    }

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }

    private static FavoriteModelDao dao() {
        return Lorvotro.getDaoSession().getFavoriteModelDao();
    }

    /** Whether the offer is a favourite now. */
    public boolean isFavorite(long listingId) {
        FavoriteModel favorite = dao().load(listingId);
        return favorite != null && favorite.getStatus();
    }

    /**
     * Stores the offer as a favourite, replacing any row it had; answers the row id (the listing id),
     * above 0 once stored.
     */
    public long addFavorite(FavoriteModel favorite) {
        favorite.setStatus(true);
        return dao().insertOrReplace(favorite);
    }

    /**
     * Sets the offer's favourite state and whether the server has it. An offer with no row gets one
     * holding only its id.
     */
    public void setFavorite(long listingId, boolean favorite, boolean synced) {
        FavoriteModel row = dao().load(listingId);
        if (row == null) {
            row = new FavoriteModel();
            row.setListingID(listingId);
        }
        row.setStatus(favorite);
        row.setSync(synced);
        dao().insertOrReplace(row);
    }
}

package com.lorvotro.mobile.utils.favorites;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.FavoriteModel;
import com.lorvotro.mobile.items.logic.FavoriteModelDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' favourites, kept in the greenDAO favourite table. A row's status says
 * whether the listing is a favourite (false: it was removed), and sync whether the server knows
 * that state; rows not yet synced are the pending changes sent on the next sync.
 */
public final class FavoritesStore {

    private static final FavoritesStore INSTANCE = new FavoritesStore();

    private FavoritesStore() {
    }

    public static FavoritesStore getInstance() {
        return INSTANCE;
    }

    /** Opens the store's table (the app's greenDAO session) before a read. */
    public static void prepare() {
        dao();
    }

    /**
     * The stored rows, newest saved first: only the favourites (status set) with onlyFavorites,
     * else every row, removed ones too.
     */
    public static List<FavoriteModel> load(boolean onlyFavorites) {
        if (onlyFavorites) {
            return dao().queryBuilder()
                    .where(FavoriteModelDao.Properties.Status.eq(true))
                    .orderDesc(FavoriteModelDao.Properties.SaveTime)
                    .list();
        }
        return dao().queryBuilder()
                .orderDesc(FavoriteModelDao.Properties.SaveTime)
                .list();
    }

    /** The listings favoured here that the server does not know of yet. */
    public List<Long> getFavoriteIds() {
        return pendingIds(true);
    }

    /** The listings removed from the favourites here that the server does not know of yet. */
    public List<Long> getUnfavoriteIds() {
        return pendingIds(false);
    }

    /** After a sync: pending favourites count as synced and pending removals are dropped. */
    public void clearPending() {
        FavoriteModelDao dao = dao();
        List<FavoriteModel> pending = dao.queryBuilder()
                .where(FavoriteModelDao.Properties.Sync.eq(false))
                .list();
        List<FavoriteModel> removed = new ArrayList<>();
        List<FavoriteModel> synced = new ArrayList<>();
        for (FavoriteModel favorite : pending) {
            if (favorite.getStatus()) {
                favorite.setSync(true);
                synced.add(favorite);
            } else {
                removed.add(favorite);
            }
        }
        if (!synced.isEmpty()) {
            dao.updateInTx(synced);
        }
        if (!removed.isEmpty()) {
            dao.deleteInTx(removed);
        }
    }

    private static List<Long> pendingIds(boolean status) {
        List<Long> ids = new ArrayList<>();
        for (FavoriteModel favorite : dao().queryBuilder()
                .where(FavoriteModelDao.Properties.Sync.eq(false),
                        FavoriteModelDao.Properties.Status.eq(status))
                .list()) {
            ids.add(favorite.getListingID());
        }
        return ids;
    }

    private static FavoriteModelDao dao() {
        return Lorvotro.getDaoSession().getFavoriteModelDao();
    }
}

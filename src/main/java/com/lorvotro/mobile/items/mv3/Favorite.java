package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * listings/favorites: the sync body (ids favorited and unfavorited since the last sync) and the
 * listed favorites.
 */
public class Favorite {

    public static class FavoriteListSync {
        @SerializedName("favoriteIds")
        private List<Long> favoriteIds;

        @SerializedName("unfavoriteIds")
        private List<Long> unfavoriteIds;

        public void setFavoriteIds(List<Long> favoriteIds) {
            this.favoriteIds = favoriteIds;
        }

        public void setUnfavoriteIds(List<Long> unfavoriteIds) {
            this.unfavoriteIds = unfavoriteIds;
        }
    }

    public static class Item {
        @SerializedName("listingID")
        private long id;
    }
}

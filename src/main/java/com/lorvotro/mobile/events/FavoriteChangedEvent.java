package com.lorvotro.mobile.events;

/** An offer was added to or removed from the favourites. */
public class FavoriteChangedEvent {

    private final int offerId;
    private final boolean favorite;

    public FavoriteChangedEvent(int offerId, boolean favorite) {
        this.offerId = offerId;
        this.favorite = favorite;
    }

    public int getOfferId() {
        return offerId;
    }

    /** True when the offer was added to the favourites, false when it was removed. */
    public boolean isFavorite() {
        return favorite;
    }
}

package com.lorvotro.mobile.events;

/** The offer lists should be loaded again (an offer was deleted or changed); refresh tells whether from the top. */
public class RefreshOfferListEvent {

    private final boolean refresh;

    public RefreshOfferListEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}

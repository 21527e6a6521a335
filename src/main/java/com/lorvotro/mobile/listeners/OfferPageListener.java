package com.lorvotro.mobile.listeners;

import com.lorvotro.mobile.fragments.OfferViewFragment;

/**
 * The host of the offer pager (OfferViewActivity) as its pages and adapter see it. The page-side
 * calls have defaults that hand on to the host's own members: a page shown goes to onOfferShown, a
 * page's event to trackEvent, and a finished load to showHelp.
 */
public interface OfferPageListener {

    /** The offer's favourite state changed on its page. */
    void onFavoriteChanged(int offerId, boolean favorite);

    /** Whether the offer is the one the pager was opened on. */
    boolean isInitialOffer(int offerId);

    /** A page became the one on screen. */
    void onOfferShown(OfferViewFragment fragment, int offerId);

    /** Shows the toolbar's favourite icon for the offer. */
    void updateFavoriteIcon(int offerId);

    /** Shows the page's one-time hint (call, favourite or share). */
    void showHelp();

    /** Tracks an event of the offer page with its label. */
    void trackEvent(String category, String label);

    /** The pager made this page its primary one. */
    default void onOfferSelected(OfferViewFragment fragment, int offerId) {
        onOfferShown(fragment, offerId);
    }

    /** Whether the page at this position opens with its details card hidden; the host shows them all. */
    default boolean shouldHideDetails(int position) {
        return false;
    }

    /** The page hid the details card of this offer. */
    default void onDetailsHidden(int offerId) {
    }

    /** The page's details finished loading. */
    default void onLoadFinished() {
        showHelp();
    }

    /** A page tracks an event. */
    default void onTrackEvent(String event, String label) {
        trackEvent(event, label);
    }
}

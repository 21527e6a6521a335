/*
 * Each tag method turns the attributes into a Bundle through ScreenTracker.params, adds the offer
 * id and at most one extra key through offer(), and hands it to ScreenTracker.log under a fixed
 * event name. Nothing is stored between calls. The tag methods do not consult isEnabled, so that
 * check is left to the callers.
 */
package com.lorvotro.mobile.tools;

import android.os.Bundle;

import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.utils.UserSession;

import java.util.List;

/**
 * The older screens' offer and saved-search events. Localytics is not served, so each tag is
 * logged, with its attributes, to Firebase Analytics as {@link ScreenTracker}'s events are.
 */
public final class LocalyticsTracker {

    /**
     * Only static methods, so no instance is ever made.
     */
    private LocalyticsTracker() {
    }

    /** Whether the user allows analytics. */
    public static boolean isEnabled() {
        return UserSession.isAnalyticsEnabled();
    }

    public static void tagSaveSearch(List<Attribute> attributes) {
        ScreenTracker.log("save_search", ScreenTracker.params(attributes));
    }

    public static void tagView(List<Attribute> attributes, String source, String offerId) {
        ScreenTracker.log("view_listing", offer(attributes, offerId, "source", source));
    }

    public static void tagViewSource(List<Attribute> attributes, String source, String offerId) {
        ScreenTracker.log("view_listing_source", offer(attributes, offerId, "source", source));
    }

    /**
     * The flag goes out as the string "on" or "off", not as a boolean, matching tagToggle.
     */
    public static void tagSortedToggle(String sortInfo, List<Attribute> attributes, boolean on, String offerId) {
        Bundle params = offer(attributes, offerId, "sortInfo", sortInfo);
        params.putString("toggle", on ? "on" : "off");
        ScreenTracker.log("sorted_toggle", params);
    }

    public static void tagSortedView(String sortInfo, List<Attribute> attributes, String offerId) {
        ScreenTracker.log("sorted_view", offer(attributes, offerId, "sortInfo", sortInfo));
    }

    public static void tagSortedViewDetails(String sortInfo, List<Attribute> attributes, String offerId) {
        ScreenTracker.log("sorted_view_details", offer(attributes, offerId, "sortInfo", sortInfo));
    }

    public static void tagToggle(List<Attribute> attributes, boolean on) {
        Bundle params = ScreenTracker.params(attributes);
        params.putString("toggle", on ? "on" : "off");
        ScreenTracker.log("toggle", params);
    }

    public static void tagOfferAction(List<Attribute> attributes, String offerId) {
        // A null key makes offer() add only the offer id, with no source or sort info.
        ScreenTracker.log("offer_action", offer(attributes, offerId, null, null));
    }

    /**
     * The offset is stored as a long next to the offer id and sort info.
     */
    public static void tagViewAtOffset(String sortInfo, List<Attribute> attributes, String offerId, long offset) {
        Bundle params = offer(attributes, offerId, "sortInfo", sortInfo);
        params.putLong("offset", offset);
        ScreenTracker.log("view_at_offset", params);
    }

    public static void tagSortedAction(String sortInfo, List<Attribute> attributes, String offerId) {
        ScreenTracker.log("sorted_action", offer(attributes, offerId, "sortInfo", sortInfo));
    }

    /**
     * Later puts replace earlier ones, so an attribute whose key is "offerId" or equals key is
     * overwritten; e.g. tagView(attrs, "home", "42") yields the attribute pairs plus offerId=42
     * and source=home.
     */
    private static Bundle offer(List<Attribute> attributes, String offerId, String key, String value) {
        Bundle params = ScreenTracker.params(attributes);
        params.putString("offerId", offerId);
        // The value is put even when null, only the key decides whether the pair is added.
        if (key != null) {
            params.putString(key, value);
        }
        return params;
    }
}

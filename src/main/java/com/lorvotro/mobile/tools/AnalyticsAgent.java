package com.lorvotro.mobile.tools;

import com.localytics.android.Localytics;
import com.lorvotro.mobile.analytics.Analytics;

/** The older version's Localytics session. */
public final class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();

    private AnalyticsAgent() {
    }

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    private volatile boolean syncDone;

    /** Sends the events recorded so far at once. */
    public void flush() {
        Localytics.upload();
        syncDone = true;
    }

    /** Whether the recorded events were sent ({@link #flush()}) since the app started. */
    public boolean isSyncDone() {
        return syncDone;
    }

    /** The user chose to rate the app in the store. */
    public void trackStoreRating() {
        Analytics.logEvent("Rating", "StoreRating", "");
    }

    /** The user asked for one of their listings to be updated (moved up without paying). */
    public void trackUpdate() {
        Analytics.logEvent("MyAds", "Update", "");
    }

    /** The user left the rating flow without rating in the store. */
    public void trackRatingDismissed() {
        Analytics.logEvent("Rating", "Dismissed", "");
    }
}

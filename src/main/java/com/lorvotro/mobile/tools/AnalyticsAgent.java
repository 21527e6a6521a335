package com.lorvotro.mobile.tools;

import com.localytics.android.Localytics;

/** The older version's Localytics session. */
public final class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();

    private AnalyticsAgent() {
    }

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    /** Sends the events recorded so far at once. */
    public void flush() {
        Localytics.upload();
    }
}

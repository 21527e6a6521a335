package com.lorvotro.mobile.tracking;

/**
 * The older details and post-a-listing screens' event names for the app's analytics
 * ({@link com.lorvotro.mobile.analytics.Analytics}): a flow's screen and the events in it.
 */
public final class Analytics {

    private Analytics() {
    }

    /** The screen of a flow (post or edit a listing) is shown. */
    public static void trackFlow(String flowName) {
        com.lorvotro.mobile.analytics.Analytics.trackScreen(flowName);
    }

    public static void trackEvent(String category, String action, String label) {
        com.lorvotro.mobile.analytics.Analytics.trackEvent(category, action, label);
    }

    public static void sendEvent(String category, String action, String label) {
        com.lorvotro.mobile.analytics.Analytics.logEvent(category, action, label == null ? "" : label);
    }
}

package com.lorvotro.mobile.analytics;

/** The older screens' event log under another name: it hands on to {@link Analytics}. */
public final class EventLogger {

    private EventLogger() {
    }

    public static void log(String category, String action, String label) {
        Analytics.logEvent(category, action, label);
    }

    public static void logEvent(String category, String action, String label) {
        Analytics.logEvent(category, action, label);
    }

    public static void trackEvent(String category, String action, String label) {
        Analytics.trackEvent(category, action, label);
    }

    public static void trackScreen(String screen) {
        Analytics.trackScreen(screen);
    }
}

package com.lorvotro.mobile.analytics;

/**
 * The older screens' event log (written from its callers, the chat settings and nickname screens):
 * each event goes to {@link Analytics} under its category, action and label.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void log(String category, String action, String label) {
        Analytics.logEvent(category, action, label);
    }
}

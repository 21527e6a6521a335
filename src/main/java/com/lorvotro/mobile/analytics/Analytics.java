package com.lorvotro.mobile.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.utils.AnalyticsTracker;

/**
 * The older screens' static event log: an event of a category with an action and a label goes to
 * Firebase Analytics, and a screen becomes the current one through
 * {@link AnalyticsTracker#trackScreen(String)}.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(String category) {
        log(category, new Bundle());
    }

    public static void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        log(category, params);
    }

    /** As {@link #logEvent(String, String, String)}; {@code nonInteraction} marks events the user did not cause. */
    public static void logEvent(String category, String action, String label, boolean nonInteraction) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        params.putBoolean("non_interaction", nonInteraction);
        log(category, params);
    }

    public static void logEvent(String category, String action) {
        logEvent(category, action, "");
    }

    public static void track(String category, String action, String label) {
        logEvent(category, action, label);
    }

    public static void trackEvent(String category, String action, String label) {
        logEvent(category, action, label);
    }

    public static void sendEvent(String category, String action, String label) {
        logEvent(category, action, label);
    }

    public static void trackScreen(String screen) {
        AnalyticsTracker.trackScreen(screen);
    }

    public static void logScreen(String screen) {
        trackScreen(screen);
    }

    public static void sendScreen(String screen) {
        trackScreen(screen);
    }

    public static void setScreen(String screen) {
        trackScreen(screen);
    }

    public static void trackPageView(String screen) {
        trackScreen(screen);
    }

    private static void log(String event, Bundle params) {
        FirebaseAnalytics.getInstance(Lorvotro.getInstance()).logEvent(event, params);
    }
}

package com.lorvotro.mobile.tools;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.utils.AnalyticsTracker;

/**
 * The older screens' static tracker: a screen becomes the current one through
 * {@link AnalyticsTracker#trackScreen(String)}, and events and errors are logged to Firebase
 * Analytics.
 */
public final class ScreenTracker {

    private ScreenTracker() {
    }

    /** Starts tracking for the app's session. */
    public static void start() {
        AnalyticsTracker.initialize();
    }

    /** Forgets the current screen, as at a new start. */
    public static void reset() {
        AnalyticsTracker.trackScreen(null);
    }

    public static void trackScreen(String screen) {
        AnalyticsTracker.trackScreen(screen);
    }

    public static void track(String screen) {
        trackScreen(screen);
    }

    public static void trackPage(String screen) {
        trackScreen(screen);
    }

    public static void tagScreen(String screen) {
        trackScreen(screen);
    }

    public static void setScreen(String screen) {
        trackScreen(screen);
    }

    /** Logs an event of {@code category} with {@code action} and {@code value}. */
    public static void track(String category, String action, int value) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putInt("value", value);
        log(category, params);
    }

    public static void trackNotification(String title, String action, int notificationId) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("action", action);
        params.putInt("notification_id", notificationId);
        log("notification", params);
    }

    public static void trackError(String screen, String message) {
        Bundle params = new Bundle();
        params.putString("screen", screen);
        params.putString("message", message);
        log("error", params);
    }

    public static void trackError(String screen, int code, String message) {
        Bundle params = new Bundle();
        params.putString("screen", screen);
        params.putInt("code", code);
        params.putString("message", message);
        log("error", params);
    }

    public static void logError(String screen, int code, String message) {
        trackError(screen, code, message);
    }

    /** Ends {@code screen} for a screen that holds the tracker injected. */
    public void trackScreenExit(String screen) {
        new AnalyticsTracker(Lorvotro.getInstance()).trackScreenExit(screen);
    }

    private static void log(String event, Bundle params) {
        FirebaseAnalytics.getInstance(Lorvotro.getInstance()).logEvent(event, params);
    }
}

package com.lorvotro.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvotro.mobile.Lorvotro;

import javax.inject.Inject;

/**
 * The older screens' tracker and debug settings. Screens hand on to the app's BI analytics as its
 * current page, events go to Firebase Analytics, and the settings live in the older screens'
 * preferences ({@link Lorvotro#getPreferences()}).
 */
public class AnalyticsTracker {

    private static final String KEY_API_URL = "API_URL";
    private static final String KEY_SHOW_API_DIALOG = "SHOW_API_DIALOG";
    private static final String KEY_PR_NUMBER = "PR_NUMBER";
    private static final String KEY_LOGGED_IN = "LOGGED_IN";

    private static String currentScreen;

    private final Context context;

    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    /** Opens Firebase Analytics for the application, before the first screen is tracked. */
    public static void initialize() {
        FirebaseAnalytics.getInstance(Lorvotro.getInstance());
    }

    /** Makes {@code screen} the current page of the app's BI analytics; null leaves none current. */
    public static void trackScreen(String screen) {
        currentScreen = screen;
        if (screen != null) {
            Lorvotro.getInstance().getBiAnalytics().setCurrentScreen(screen);
        }
    }

    public void setCurrentScreen(String screen) {
        trackScreen(screen);
    }

    public void trackPage(String screen) {
        trackScreen(screen);
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    /** Ends {@code screen}: it is no longer the current one. */
    public void trackScreenExit(String screen) {
        if (screen.equals(currentScreen)) {
            currentScreen = null;
        }
    }

    public void trackScreenPause(String screen) {
        trackScreenExit(screen);
    }

    public void onScreenPaused(String screen) {
        trackScreenExit(screen);
    }

    public void onScreenEnd(String screen) {
        trackScreenExit(screen);
    }

    public void endScreen(String screen) {
        trackScreenExit(screen);
    }

    public void onPageClosed(String screen) {
        trackScreenExit(screen);
    }

    public void stopScreenTracking(String screen) {
        trackScreenExit(screen);
    }

    /** Logs the event {@code name} to Firebase Analytics. */
    public void track(String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    public void trackEvent(String name) {
        track(name);
    }

    /** Logs that the dialog {@code dialog} was dismissed. */
    public void trackDialogDismissed(String dialog) {
        Bundle params = new Bundle();
        params.putString("dialog", dialog);
        FirebaseAnalytics.getInstance(context).logEvent("Dialog_Dismissed", params);
    }

    public void onDialogDismissed(String dialog) {
        trackDialogDismissed(dialog);
    }

    public void setApiUrl(String url) {
        preferences().edit().putString(KEY_API_URL, url).apply();
    }

    public void setShowApiDialog(boolean show) {
        preferences().edit().putBoolean(KEY_SHOW_API_DIALOG, show).apply();
    }

    public void setPrNumber(String prNumber) {
        preferences().edit().putString(KEY_PR_NUMBER, prNumber).apply();
    }

    public boolean isLoggedIn() {
        return preferences().getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    private SharedPreferences preferences() {
        return Lorvotro.getInstance().getPreferences();
    }
}

package com.lorvotro.mobile.tools;

import android.content.SharedPreferences;

import com.lorvotro.mobile.Lorvotro;

/** Counts what the user does in the older screens, kept in their preferences. */
public final class UsageTracker {

    private static final String KEY_FAVORITES_ADDED = "USAGE_FAVORITES_ADDED";
    private static final UsageTracker INSTANCE = new UsageTracker();

    private UsageTracker() {
    }

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    /** One more offer was added to the favourites. */
    public synchronized void onFavoriteAdded() {
        SharedPreferences preferences = Lorvotro.getInstance().getPreferences();
        preferences.edit().putInt(KEY_FAVORITES_ADDED, preferences.getInt(KEY_FAVORITES_ADDED, 0) + 1).apply();
    }
}

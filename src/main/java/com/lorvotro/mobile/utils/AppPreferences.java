package com.lorvotro.mobile.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.mvp.model.ChatSettings;

/**
 * The account settings the older screens read under this name: they hand on to {@link UserSession}
 * (the e-mail reads as "" while none is stored, since the screens compare and show it).
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static String getEmail() {
        String email = UserSession.getEmail();
        return email == null ? "" : email;
    }

    public static void setEmail(String email) {
        UserSession.setEmail(email);
    }

    public static String getPhoneNumber() {
        return UserSession.getPhoneNumber();
    }

    private static final String KEY_LAST_VERSION_CODE = "LAST_VERSION_CODE";
    private static final String KEY_NEEDS_REFRESH = "NEEDS_REFRESH";
    private static final String KEY_FCM_TOKEN = "FCM_TOKEN";
    private static final String KEY_CHAT_SETTINGS = "CHAT_SETTINGS";
    private static final String KEY_CHAT_SETTINGS_SYNCED = "CHAT_SETTINGS_SYNCED";
    private static final String KEY_SAVE_SEARCH_TOOLTIP_SHOWN = "SAVE_SEARCH_TOOLTIP_SHOWN";
    /** When the home list was last loaded (the home screens' one-hour refresh reads it). */
    private static final String KEY_SERP_LAST_TIME = "SERP_LAST_TIME";
    /** Whether in-app billing could be set up (the drawer home screen stores the same flag). */
    private static final String KEY_IN_APP_PURCHASE = "IS_CAFE_BAZAAR_SETUP";

    private static SharedPreferences preferences() {
        return Lorvotro.getInstance().getPreferences();
    }

    /** A first run: no app version has been recorded yet. */
    public static boolean isFirstRun() {
        return getLastVersionCode() == 0;
    }

    /** Asks for the locally kept data (categories, places) to be loaded anew. */
    public static void setNeedsRefresh(boolean needsRefresh) {
        preferences().edit().putBoolean(KEY_NEEDS_REFRESH, needsRefresh).apply();
    }

    /** The version code the app last ran as; 0 before any was recorded. */
    public static int getLastVersionCode() {
        return preferences().getInt(KEY_LAST_VERSION_CODE, 0);
    }

    public static void setLastVersionCode(int versionCode) {
        preferences().edit().putInt(KEY_LAST_VERSION_CODE, versionCode).apply();
    }

    public static boolean isSaveSearchEnabled() {
        return UserSession.isSaveSearchEnabled();
    }

    public static int getNotificationBadgeCount() {
        return UserSession.getNotificationCount();
    }

    public static int getFavoriteBadgeCount() {
        return UserSession.getFavoriteCount();
    }

    public static int getChatBadgeCount() {
        return UserSession.getChatCount();
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static String getUserName() {
        return UserSession.getUserName();
    }

    /** A push token not yet sent to the server; "" once it was sent. */
    public static String getFcmToken() {
        return preferences().getString(KEY_FCM_TOKEN, "");
    }

    public static void setFcmToken(String token) {
        preferences().edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    /** Whether the server has the user's chat settings. */
    public static boolean isChatSettingsSynced() {
        return preferences().getBoolean(KEY_CHAT_SETTINGS_SYNCED, false);
    }

    public static void setChatSettingsSynced(boolean synced) {
        preferences().edit().putBoolean(KEY_CHAT_SETTINGS_SYNCED, synced).apply();
    }

    /** The user's chat settings as last saved; new (default) settings when none were. */
    public static ChatSettings getChatSettings() {
        String json = preferences().getString(KEY_CHAT_SETTINGS, null);
        ChatSettings settings = json == null ? null : new Gson().fromJson(json, ChatSettings.class);
        return settings == null ? new ChatSettings() : settings;
    }

    public static void saveChatSettings(ChatSettings settings) {
        preferences().edit().putString(KEY_CHAT_SETTINGS, new Gson().toJson(settings)).apply();
    }

    /** When the home list was last loaded (milliseconds since the epoch); 0 if never. */
    public static long getLastRefreshTime() {
        return preferences().getLong(KEY_SERP_LAST_TIME, 0);
    }

    public static boolean isSaveSearchTooltipShown() {
        return preferences().getBoolean(KEY_SAVE_SEARCH_TOOLTIP_SHOWN, false);
    }

    public static void setSaveSearchTooltipShown(boolean shown) {
        preferences().edit().putBoolean(KEY_SAVE_SEARCH_TOOLTIP_SHOWN, shown).apply();
    }

    public static void setInAppPurchaseAvailable(boolean available) {
        preferences().edit().putBoolean(KEY_IN_APP_PURCHASE, available).apply();
    }
}

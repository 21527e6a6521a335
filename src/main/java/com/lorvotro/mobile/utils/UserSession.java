/*
 * Static accessors over two stores, with the store chosen per key as the class comment describes.
 * Nothing is cached: each getter reads its store at call time, and each setter opens a fresh
 * editor and calls apply(), which updates the in-memory values at once and writes to disk in the
 * background. Several methods only return another getter's result, so each pair of names always
 * agrees. Unset keys fall back per getter: most strings to null, counts and location fields to 0,
 * analytics and push to true, other flags to false.
 */
package com.lorvotro.mobile.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.mobile.Lorvotro;

/**
 * The signed-in user's session as the older screens read it. Sign-in, the ticket and the mobile
 * number are the app's own ({@link PreferencesStore}); the rest lives in the older screens'
 * preferences ({@link Lorvotro#getPreferences()}).
 */
public final class UserSession {

    /**
     * These strings are the stored preference keys; renaming one strands any value already saved
     * under the old name.
     */
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_SAVED_EMAIL = "SAVED_EMAIL";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_PROFILE_IMAGE = "PROFILE_IMAGE";
    private static final String KEY_PROFILE_LOCATION_TYPE = "PROFILE_LOCATION_TYPE";
    private static final String KEY_PROFILE_LOCATION_ID = "PROFILE_LOCATION_ID";
    private static final String KEY_HOME_CATEGORIES = "HOME_CATEGORIES";
    private static final String KEY_NPS_INFO = "NPS_INFO";
    private static final String KEY_NPS_SHOWN = "NPS_SHOWN";
    private static final String KEY_NPS_ANSWERED = "NPS_ANSWERED";
    private static final String KEY_ANALYTICS_ENABLED = "ANALYTICS_ENABLED";
    private static final String KEY_PUSH_ENABLED = "PUSH_ENABLED";
    private static final String KEY_INTENT_PICKER_ENABLED = "INTENT_PICKER_ENABLED";
    private static final String KEY_SAVE_SEARCH_ENABLED = "SAVE_SEARCH_ENABLED";
    private static final String KEY_CAR_SEARCH_ENABLED = "CAR_SEARCH_ENABLED";
    private static final String KEY_AUTO_DETECT_ENABLED = "AUTO_DETECT_ENABLED";
    private static final String KEY_PHONE_VERIFIED = "PHONE_VERIFIED";
    private static final String KEY_SELLER = "SELLER";
    private static final String KEY_BADGE_COUNT = "BADGE_COUNT";
    private static final String KEY_CHAT_COUNT = "CHAT_COUNT";
    private static final String KEY_NOTIFICATION_COUNT = "NOTIFICATION_COUNT";
    private static final String KEY_FAVORITE_COUNT = "FAVORITE_COUNT";
    private static final String KEY_NOTIFICATION_ID = "NOTIFICATION_ID";
    private static final String KEY_LAUNCHED = "LAUNCHED";
    private static final String KEY_LOGIN_PENDING = "LOGIN_PENDING";
    private static final String KEY_SPLASH_SHOWN = "SPLASH_SHOWN";
    private static final String KEY_WELCOME_DIALOG_SHOWN = "WELCOME_DIALOG_SHOWN";
    private static final String KEY_LAST_PROVINCE = "LAST_PROVINCE_IN_POST_LISTING";
    private static final String KEY_LAST_CITY = "LAST_CITY_IN_POST_LISTING";
    private static final String KEY_LAST_DISTRICT = "LAST_DISTRICT_IN_POST_LISTING";

    private UserSession() {
    }

    /**
     * Fetched on every call, so each read reaches whatever store the application singleton holds
     * at that moment.
     */
    private static PreferencesStore store() {
        return Lorvotro.getInstance().preferencesHelper;
    }

    /**
     * Like store(), fetched per call from the application singleton.
     */
    private static SharedPreferences preferences() {
        return Lorvotro.getInstance().getPreferences();
    }

    /** Signed in when the app holds a ticket. */
    public static boolean isLoggedIn() {
        // A null and an empty ticket both count as signed out, since TextUtils.isEmpty treats them
        // alike.
        return !TextUtils.isEmpty(store().getXTicket());
    }

    public static String getTicket() {
        return store().getXTicket();
    }

    public static String getPhoneNumber() {
        return store().getUserMobileNumber();
    }

    /**
     * Returns exactly what getPhoneNumber returns, as getContactNumber does too.
     */
    public static String getMobileNumber() {
        return getPhoneNumber();
    }

    public static String getContactNumber() {
        return getPhoneNumber();
    }

    public static String getEmail() {
        return preferences().getString(KEY_EMAIL, null);
    }

    /**
     * putString with null acts as a removal in SharedPreferences, so getEmail then reads null
     * again.
     */
    public static void setEmail(String email) {
        preferences().edit().putString(KEY_EMAIL, email).apply();
    }

    public static String getAccountEmail() {
        return getEmail();
    }

    /**
     * No setter in this class writes this key; while unset it reads as null.
     */
    public static String getSavedEmail() {
        return preferences().getString(KEY_SAVED_EMAIL, null);
    }

    public static String getUserName() {
        return preferences().getString(KEY_USER_NAME, null);
    }

    public static String getName() {
        return getUserName();
    }

    public static String getProfileImage() {
        return preferences().getString(KEY_PROFILE_IMAGE, null);
    }

    public static String getProfileImageUri() {
        return getProfileImage();
    }

    public static void setUserName(String name) {
        preferences().edit().putString(KEY_USER_NAME, name).apply();
    }

    public static void setProfileImage(String imageUrl) {
        preferences().edit().putString(KEY_PROFILE_IMAGE, imageUrl).apply();
    }

    /** The place of the profile: its id and its level (1 a city, 2 a district). */
    public static void setLastProfileLocation(long id, int type) {
        // Both values go through one editor and one apply(), so a reader never sees a new id
        // paired with the old level.
        preferences().edit().putLong(KEY_PROFILE_LOCATION_ID, id).putInt(KEY_PROFILE_LOCATION_TYPE, type).apply();
    }

    public static int getLastProfileLocationType() {
        // 0 means no level was stored, distinct from the 1 and 2 that setLastProfileLocation
        // takes.
        return preferences().getInt(KEY_PROFILE_LOCATION_TYPE, 0);
    }

    public static long getLastProfileLocationId() {
        return preferences().getLong(KEY_PROFILE_LOCATION_ID, 0L);
    }

    public static String getHomeCategories() {
        // Empty string rather than null when unset, unlike most string getters here.
        return preferences().getString(KEY_HOME_CATEGORIES, "");
    }

    public static String getNpsInfo() {
        return preferences().getString(KEY_NPS_INFO, null);
    }

    /**
     * Only ever sets true; nothing here clears the shown or answered flags, and no getter reads
     * them.
     */
    public static void markNpsShown() {
        preferences().edit().putBoolean(KEY_NPS_SHOWN, true).apply();
    }

    public static void markNpsAnswered() {
        preferences().edit().putBoolean(KEY_NPS_ANSWERED, true).apply();
    }

    public static boolean isAnalyticsEnabled() {
        // Defaults to true, so analytics stays on until a false is stored; push below behaves the
        // same.
        return preferences().getBoolean(KEY_ANALYTICS_ENABLED, true);
    }

    public static boolean isPushEnabled() {
        return preferences().getBoolean(KEY_PUSH_ENABLED, true);
    }

    public static boolean isIntentPickerEnabled() {
        // Off by default, as are the remaining flags below.
        return preferences().getBoolean(KEY_INTENT_PICKER_ENABLED, false);
    }

    public static boolean isSaveSearchEnabled() {
        return preferences().getBoolean(KEY_SAVE_SEARCH_ENABLED, false);
    }

    public static boolean isCarSearchEnabled() {
        return preferences().getBoolean(KEY_CAR_SEARCH_ENABLED, false);
    }

    public static boolean isAutoDetectEnabled() {
        return preferences().getBoolean(KEY_AUTO_DETECT_ENABLED, false);
    }

    public static boolean isPhoneVerified() {
        return preferences().getBoolean(KEY_PHONE_VERIFIED, false);
    }

    public static boolean isSeller() {
        return preferences().getBoolean(KEY_SELLER, false);
    }

    /**
     * Any int is stored as given, negatives included; nothing clamps it.
     */
    public static void setBadgeCount(int count) {
        preferences().edit().putInt(KEY_BADGE_COUNT, count).apply();
    }

    /**
     * Only reads the stored badge count and returns it, 0 when unset; nothing is written.
     */
    public static int updateBadgeCount() {
        return preferences().getInt(KEY_BADGE_COUNT, 0);
    }

    public static void setChatCount(int count) {
        preferences().edit().putInt(KEY_CHAT_COUNT, count).apply();
    }

    public static int getChatCount() {
        return preferences().getInt(KEY_CHAT_COUNT, 0);
    }

    public static int messageBadgeCount() {
        return getChatCount();
    }

    /** The chat list was opened: no unread chat is counted any more. */
    public static void clearChatNotifications() {
        // Writes 0 through setChatCount, so getChatCount and messageBadgeCount both read 0
        // afterwards; the notification count is untouched.
        setChatCount(0);
    }

    public static int getNotificationCount() {
        return preferences().getInt(KEY_NOTIFICATION_COUNT, 0);
    }

    public static int notificationBadgeCount() {
        return getNotificationCount();
    }

    /**
     * Read-only here, like the notification count: no setter in this class writes either key.
     */
    public static int getFavoriteCount() {
        return preferences().getInt(KEY_FAVORITE_COUNT, 0);
    }

    /**
     * Stored only; no getter in this class reads it back.
     */
    public static void setNotificationId(int id) {
        preferences().edit().putInt(KEY_NOTIFICATION_ID, id).apply();
    }

    public static void setLaunched(boolean launched) {
        preferences().edit().putBoolean(KEY_LAUNCHED, launched).apply();
    }

    public static void setLoginPending(boolean pending) {
        preferences().edit().putBoolean(KEY_LOGIN_PENDING, pending).apply();
    }

    public static void setSplashShown(boolean shown) {
        preferences().edit().putBoolean(KEY_SPLASH_SHOWN, shown).apply();
    }

    public static void setWelcomeDialogShown(boolean shown) {
        preferences().edit().putBoolean(KEY_WELCOME_DIALOG_SHOWN, shown).apply();
    }

    /**
     * Each of these three keys is written with its own apply(); no getter in this class reads
     * them.
     */
    public static void saveLastProvince(String province) {
        preferences().edit().putString(KEY_LAST_PROVINCE, province).apply();
    }

    public static void saveLastCity(String city) {
        preferences().edit().putString(KEY_LAST_CITY, city).apply();
    }

    public static void saveLastDistrict(String district) {
        preferences().edit().putString(KEY_LAST_DISTRICT, district).apply();
    }

    /**
     * Nothing to reload: every value is read from the preferences when asked for.
     */
    public static void restore() {
    }
}

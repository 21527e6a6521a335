/*
 * Only constant name strings, with no logic; each value is the text that ends up as a logged page
 * or action name, so renaming one changes what is recorded.
 */
package com.lorvotro.mobile.utils;

/** The names the older screens log their pages and actions under. */
public final class AnalyticsKeys {

    public static final String MAIN = "main";
    public static final String MENU = "menu";
    public static final String OPEN = "open";
    public static final String SEARCH = "search";
    public static final String SEARCH_CLOSE = "searchClose";
    public static final String CHAT = "chat";
    public static final String CHAT_PAGE = "chatPage";
    public static final String FAVORITES = "favorites";
    public static final String LAWS = "laws";
    public static final String MY_LISTINGS = "myListings";
    public static final String NOTIFICATIONS = "notifications";
    public static final String PROFILE = "profile";
    public static final String SAVED_SEARCHES = "savedSearches";
    public static final String SAVED_SEARCH_PAGE = "savedSearchPage";
    public static final String SHARE_APP = "shareApp";
    public static final String SUBMIT_OFFER = "submitOffer";
    public static final String SUPPORT = "support";
    public static final String USER_SETTINGS = "userSettings";
    public static final String LOGOUT = "logout";
    /**
     * These two form a category and action pair, unlike the single names above.
     */
    public static final String EMAIL_CHANGE_CATEGORY = "emailChange";
    public static final String EMAIL_CHANGE_ACTION = "change";

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private AnalyticsKeys() {
    }
}

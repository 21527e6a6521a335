package com.lorvotro.mobile.tools;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.items.mv3.UserItem;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import java.util.List;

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

    /**
     * Logs a sign-out, {@code userInitiated} when the user asked for it, and forgets the current
     * screen.
     */
    public static void setUserLoggedOut(boolean userInitiated) {
        Bundle params = new Bundle();
        params.putBoolean("user_initiated", userInitiated);
        log("logout", params);
        reset();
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

    /** The user left a screen (the older details pager says it so). */
    public void trackExit(String screen) {
        trackScreenExit(screen);
    }

    /** Logs a confirmed sign-in code with the way the code came ({@code method}: sms1, sms2, voiceCall ...). */
    public static void trackConfirmSuccess(UserItem userItem, String method) {
        Bundle params = new Bundle();
        params.putString("method", method);
        params.putString("result", "success");
        log("confirm_code", params);
    }

    /** Logs a refused sign-in code with the way the code came. */
    public static void trackConfirmFailure(UserItem userItem, String method) {
        Bundle params = new Bundle();
        params.putString("method", method);
        params.putString("result", "failure");
        log("confirm_code", params);
    }

    /** Logs that the NPS survey was shown, with the category tiers it was asked about. */
    public static void trackNpsShown(String parentCategory, String childCategory) {
        Bundle params = new Bundle();
        params.putString("tierOneCategory", parentCategory);
        params.putString("tierTwoCategory", childCategory);
        log("nps_shown", params);
    }

    /** Logs the NPS score given, with the category tiers it was asked about. */
    public static void trackNpsRating(int rate, String parentCategory, String childCategory) {
        Bundle params = new Bundle();
        params.putInt("rate", rate);
        params.putString("tierOneCategory", parentCategory);
        params.putString("tierTwoCategory", childCategory);
        log("nps_rating", params);
    }

    /** Copies each picked filter value onto the stored attribute of the same id. */
    public static void fillFilterAttributes(FilterItem filterItem, List<Attribute> attributes) {
        for (FilterItem.Attribute filter : filterItem.getAttributes()) {
            for (Attribute attribute : attributes) {
                if (attribute.getAttributeID() != null && attribute.getAttributeID() == filter.getId()
                        && filter.getValue() != null) {
                    attribute.setAttributeValue(filter.getValue());
                }
            }
        }
    }

    /** Logs a search opened from {@code source} with its category, location and text. */
    public static void track(FilterItem filterItem, String source) {
        Bundle params = new Bundle();
        params.putString("source", source);
        if (filterItem.getCategory() != null && filterItem.getCategory().getId() != null) {
            params.putInt("category", filterItem.getCategory().getId());
        }
        if (filterItem.getProvince() != null && filterItem.getProvince().getId() != null) {
            params.putInt("province", filterItem.getProvince().getId());
        }
        if (filterItem.getCity() != null && filterItem.getCity().getId() != null) {
            params.putInt("city", filterItem.getCity().getId());
        }
        params.putString("query", filterItem.getSearchText());
        log("search", params);
    }

    /** Logs the page of results a list screen ({@code screen}: home or serp) reached for a search. */
    public static void logPage(int page, FilterItem filterItem, String screen) {
        Bundle params = searchParams(filterItem);
        params.putInt("page", page);
        params.putString("screen", screen);
        log("serp_page", params);
    }

    /** Logs a searched text with the number of listings found. */
    public static void logSearch(FilterItem filterItem, int total) {
        Bundle params = searchParams(filterItem);
        params.putInt("total", total);
        log("search_text", params);
    }

    /** Logs a picked category. */
    public static void logCategory(FilterItem filterItem) {
        log("category", searchParams(filterItem));
    }

    /** Logs a picked category on a list screen ({@code screen}: home or serp). */
    public static void logCategoryForScreen(FilterItem filterItem, String screen) {
        Bundle params = searchParams(filterItem);
        params.putString("screen", screen);
        log("category_" + screen, params);
    }

    /** Logs a picked region. */
    public static void logRegion(FilterItem filterItem) {
        log("region", searchParams(filterItem));
    }

    /** Logs a picked region on a list screen ({@code screen}: home or serp). */
    public static void logRegionForScreen(FilterItem filterItem, String screen) {
        Bundle params = searchParams(filterItem);
        params.putString("screen", screen);
        log("region_" + screen, params);
    }

    /** A search's category, province, city and text as event parameters. */
    private static Bundle searchParams(FilterItem filterItem) {
        Bundle params = new Bundle();
        if (filterItem.getCategory() != null && filterItem.getCategory().getId() != null) {
            params.putInt("category", filterItem.getCategory().getId());
        }
        if (filterItem.getProvince() != null && filterItem.getProvince().getId() != null) {
            params.putInt("province", filterItem.getProvince().getId());
        }
        if (filterItem.getCity() != null && filterItem.getCity().getId() != null) {
            params.putInt("city", filterItem.getCity().getId());
        }
        params.putString("query", filterItem.getSearchText());
        return params;
    }

    /** Logs an applied filter with its attributes. */
    public static void trackFilter(List<Attribute> attributes) {
        log("filter", params(attributes));
    }

    /** Logs a posted or edited listing ({@code label}) with its attributes and contact options. */
    public static void trackPostListing(List<Attribute> attributes, int ownerType, boolean isPhoneVisible,
                                        boolean isTalkEnabled, String label) {
        Bundle params = params(attributes);
        params.putString("label", label);
        params.putInt("ownerType", ownerType);
        params.putString("phoneVisible", String.valueOf(isPhoneVisible));
        params.putString("talkEnabled", String.valueOf(isTalkEnabled));
        log("post_listing", params);
    }

    /** The attributes as event parameters: each one's Localytics key (else its title) and value. */
    static Bundle params(List<Attribute> attributes) {
        Bundle params = new Bundle();
        for (Attribute attribute : attributes) {
            String key = attribute.getLocalyticsKey() != null ? attribute.getLocalyticsKey() : attribute.getAttributeTitle();
            if (key != null) {
                params.putString(key, attribute.getAttributeValue());
            }
        }
        return params;
    }

    static void log(String event, Bundle params) {
        FirebaseAnalytics.getInstance(Lorvotro.getInstance()).logEvent(event, params);
    }
}

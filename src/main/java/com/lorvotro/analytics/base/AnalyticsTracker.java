/*
 * Declares a tracker contract: key and session lookups, user properties, and named events with
 * untyped parameter maps.
 */
package com.lorvotro.analytics.base;

import java.util.Map;

public interface AnalyticsTracker {
    ListingPriceInfo getKeys();

    AnalyticsParams getSession();

    void setUserProperty(String name, String value);

    void trackEvent(String name, Map params);
}

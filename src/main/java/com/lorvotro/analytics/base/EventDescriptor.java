/*
 * Describes an event whose name and parameters are computed against a given tracker.
 */
package com.lorvotro.analytics.base;

import java.util.Map;

public interface EventDescriptor {
    String name(AnalyticsTracker tracker);

    Map parameters(AnalyticsTracker analyticsTracker);
}

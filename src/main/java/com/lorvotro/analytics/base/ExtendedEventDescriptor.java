/*
 * Adds a tracker-dependent map of extra parameters to an event descriptor.
 */
package com.lorvotro.analytics.base;

import java.util.Map;

public interface ExtendedEventDescriptor extends EventDescriptor {
    Map getExtraParameters(AnalyticsTracker analyticsTracker);
}

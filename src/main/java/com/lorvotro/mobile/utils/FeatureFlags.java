package com.lorvotro.mobile.utils;

import com.lorvotro.mobile.tools.LocalyticsTracker;

/** The older screens' switches. */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /** Whether offer events are tagged: as {@link LocalyticsTracker#isEnabled()}. */
    public static boolean isLocalyticsEnabled() {
        return LocalyticsTracker.isEnabled();
    }
}

// Plain stand-in for the Localytics Android SDK (com.localytics.android), which no package registry serves.
// It holds only the members the app calls: it keeps the push registration id it is given and sends nothing.
package com.localytics.android;

/** The Localytics session's settings. */
public final class Localytics {
    private static String pushRegistrationId;

    private Localytics() {
    }

    /** The push token Localytics would target this device with. */
    public static void setPushRegistrationId(String registrationId) {
        pushRegistrationId = registrationId;
    }
}

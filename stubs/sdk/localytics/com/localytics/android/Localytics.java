// Plain stand-in for the Localytics Android SDK (com.localytics.android), which no package registry serves.
// It holds only the members the app calls: it keeps the push registration id it is given and sends nothing; its
// pushes are shown as plain notifications.
package com.localytics.android;

import android.os.Bundle;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.utils.NotificationBuilder;

/** The Localytics session's settings. */
public final class Localytics {
    private static String pushRegistrationId;

    private Localytics() {
    }

    /** The push token Localytics would target this device with. */
    public static void setPushRegistrationId(String registrationId) {
        pushRegistrationId = registrationId;
    }

    /** Shows a Localytics push: its "message" text, its "ll" id as the notification's. */
    public static void displayPushNotification(Bundle data) {
        String message = data.getString("message");
        if (message == null || message.isEmpty()) return;
        new NotificationBuilder(Lorvotro.getInstance())
                .setSmallIcon(R.drawable.ic_stat_lorvotro)
                .setId(String.valueOf(data.getString("ll")).hashCode())
                .setMessage(message)
                .setLink(data.getString("ll_deep_link_url"))
                .setAutoCancel(true)
                .build();
    }

    /**
     * An activity got a new intent: Localytics reads a push or in-app campaign it carries; this stand-in tracks
     * no campaigns, so there is nothing to read.
     */
    public static void onNewIntent(android.app.Activity activity, android.content.Intent intent) {
    }

    /** Sends the session's recorded events; this stand-in records none. */
    public static void upload() {
    }
}

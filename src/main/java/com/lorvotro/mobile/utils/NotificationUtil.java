package com.lorvotro.mobile.utils;

import android.app.NotificationManager;
import android.content.Context;

/** The app's notifications in the status bar. */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    /** Removes all of the app's notifications from the status bar. */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}

/*
 * Cancels one posted notification by id through the system NotificationManager, reached through
 * the application singleton rather than a passed context.
 */
package com.lorvotro.mobile.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.lorvotro.mobile.Lorvotro;

/** The app's shown notifications, by id. */
public final class NotificationHelper {

    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /** Removes the notification with this id. */
    public void cancel(int id) {
        NotificationManager manager = (NotificationManager) Lorvotro.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; then nothing is cancelled and no error is raised.
        if (manager != null) {
            manager.cancel(id);
        }
    }
}

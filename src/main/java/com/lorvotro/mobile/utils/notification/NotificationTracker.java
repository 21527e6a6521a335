package com.lorvotro.mobile.utils.notification;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.tools.ScreenTracker;

/**
 * Records that the user opened the app from a notification of the given type, as the screens'
 * base does for a notification's call to action.
 */
public class NotificationTracker {

    private final int notificationId;

    public NotificationTracker(int notificationId) {
        this.notificationId = notificationId;
    }

    public void track() {
        String title = ScreenUtils.b(notificationId);
        ScreenTracker.trackNotification(title, "open", notificationId);
        Analytics.logEvent("notifications", title, "open", true);
    }
}

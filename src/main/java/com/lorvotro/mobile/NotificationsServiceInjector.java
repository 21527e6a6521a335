package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;

import dagger.android.AndroidInjector;

/**
 * Stateless. A null passes the cast, so inject(null) returns without error.
 */
public final class NotificationsServiceInjector implements AndroidInjector {
    @Override
    public final void inject(Object obj) {
        // Nothing to inject; only the type is checked.
        NotificationProcessor notificationProcessor = (NotificationProcessor) obj;
    }
}

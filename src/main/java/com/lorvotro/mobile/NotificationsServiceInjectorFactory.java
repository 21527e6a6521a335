/*
 * Creates a stateless injector for a NotificationProcessor after checking that the argument is of
 * that type and not null.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class NotificationsServiceInjectorFactory implements AndroidInjector.Factory {
    @Override
    public final AndroidInjector create(Object obj) {
        Preconditions.checkNotNull((NotificationProcessor) obj);
        return new NotificationsServiceInjector();
    }
}

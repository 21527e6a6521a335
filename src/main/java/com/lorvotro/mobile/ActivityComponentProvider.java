/*
 * Hands out a new NotificationsServiceInjectorFactory on each get call and keeps no state between
 * calls.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class ActivityComponentProvider implements Provider {
    public ActivityComponentProvider(AppComponent appComponent) {
    }

    @Override
    public final Object get() {
        return new NotificationsServiceInjectorFactory();
    }
}

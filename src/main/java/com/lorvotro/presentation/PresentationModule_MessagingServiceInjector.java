/*
 * Dagger module that only declares NotificationsServiceInjector as a subcomponent; the private
 * constructor blocks instantiation.
 */
package com.lorvotro.presentation;

import com.lorvotro.mobile.NotificationsServiceInjector;

@dagger.Module(subcomponents = {NotificationsServiceInjector.class})
public abstract class PresentationModule_MessagingServiceInjector {
    private PresentationModule_MessagingServiceInjector() {
    }
}

/*
 * Dagger module whose sole role is listing ServiceAndActivityInjector as a subcomponent; it cannot
 * be instantiated.
 */
package com.lorvotro.presentation;

import com.lorvotro.mobile.ServiceAndActivityInjector;

@dagger.Module(subcomponents = {ServiceAndActivityInjector.class})
public abstract class PresentationModule_NotificationServiceInjector {
    private PresentationModule_NotificationServiceInjector() {
    }
}

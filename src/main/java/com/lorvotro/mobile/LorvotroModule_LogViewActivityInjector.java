/*
 * Dagger module declaring the WidgetSubcomponent subcomponent; never instantiated.
 */
package com.lorvotro.mobile;

import dagger.Module;

@Module(subcomponents = { WidgetSubcomponent.class })
public abstract class LorvotroModule_LogViewActivityInjector {
  private LorvotroModule_LogViewActivityInjector() {}
}

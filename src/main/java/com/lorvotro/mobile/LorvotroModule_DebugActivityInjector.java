/*
 * Dagger module declaring the MainActivitySubcomponent subcomponent; never instantiated.
 */
package com.lorvotro.mobile;

import dagger.Module;

@Module(subcomponents = { MainActivitySubcomponent.class })
public abstract class LorvotroModule_DebugActivityInjector {
  private LorvotroModule_DebugActivityInjector() {}
}

/*
 * Dagger module declaring the ServiceAndActivityInjector subcomponent; never instantiated.
 */
package com.lorvotro.mobile;

import dagger.Module;

@Module(subcomponents = { ServiceAndActivityInjector.class })
public abstract class LorvotroModule_ActiveServiceInjector {
  private LorvotroModule_ActiveServiceInjector() {}
}

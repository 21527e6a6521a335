package com.lorvotro.mobile;

import dagger.Module;

/**
 * Registers the same ServiceAndActivityInjector as LorvotroModule_ActiveServiceInjector, and has
 * no instances.
 */
@Module(subcomponents = { ServiceAndActivityInjector.class })
public abstract class LorvotroModule_PlayerActivityInjector {
  private LorvotroModule_PlayerActivityInjector() {}
}

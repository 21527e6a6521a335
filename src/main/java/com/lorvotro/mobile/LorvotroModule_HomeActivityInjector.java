/*
 * Dagger module declaring the CameraGallerySubcomponent subcomponent; never instantiated.
 */
package com.lorvotro.mobile;

import dagger.Module;

@Module(subcomponents = { CameraGallerySubcomponent.class })
public abstract class LorvotroModule_HomeActivityInjector {
  private LorvotroModule_HomeActivityInjector() {}
}

/*
 * Hands out injector factories for the fragments and dialogs bound under MainActivity.
 * MainActivityInjector creates one instance per index from 0 to 8. Each `get()` builds a new
 * factory from the owner's app component and the owner itself.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
  /**
   * Fixed at construction; `get()` switches on it.
   */
  public final int id;

  public final MainActivityInjector owner;

  public ComponentProvider(MainActivityInjector owner, int index) {
    id = index;
    this.owner = owner;
  }

  // Each index selects the injector factory of one fragment bound under MainActivity.
  @Override
  public final Object get() {
    switch (id) {
      // Example: `mainFragmentFactory` holds index 0 and gets a SubcomponentFactory with argument
      // 3, while `loginFragmentFactory` holds index 4 and gets one with argument 2.
      case 0: return new SubcomponentFactory(owner.appComponent, owner.self, 3);
      case 1: return new SubcomponentFactory(owner.appComponent, owner.self, 1);
      // Only indices 2 and 7 yield a ChooserInjectorFactory; MainActivityInjector registers these
      // under ComponentDialog and CameraGalleryChooserDialog.
      case 2: return new ChooserInjectorFactory(owner.appComponent, owner.self, 1);
      case 3: return new SubcomponentFactory(owner.appComponent, owner.self, 5);
      case 4: return new SubcomponentFactory(owner.appComponent, owner.self, 2);
      case 5: return new SubcomponentFactory(owner.appComponent, owner.self, 4);
      case 6: return new SubcomponentFactory(owner.appComponent, owner.self, 6);
      case 7: return new ChooserInjectorFactory(owner.appComponent, owner.self, 0);
      // Index 8 (`postAdDialogFactory`) lands here, and so does any other unlisted value,
      // including negatives.
      default: return new SubcomponentFactory(owner.appComponent, owner.self, 0);
    }
  }
}

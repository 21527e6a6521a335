package com.lorvotro.mobile;

import javax.inject.Provider;

/**
 * Switching provider for MainFragmentComponent, the same kind as ServiceProvider over another set of
 * ids: each id maps to one fragment or dialog injector factory built from the owner's application,
 * parent and main fragment components. Every get returns a new factory; nothing is cached.
 */
public final class SessionProvider implements Provider {
  public final int id;

  public final MainFragmentComponent owner;

  public SessionProvider(MainFragmentComponent owner, int index) {
    this.id = index;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 4);
      case 1: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 5);
      case 2: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 6);
      case 3: return new BottomSheetInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 2);
      case 4: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 1);
      case 5: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 10);
      case 6: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 5);
      case 7: return new BottomSheetInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 3);
      case 8: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 3);
      case 9: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 2);
      case 10: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 4);
      case 11: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 6);
      case 12: return new InjectorFactory2(owner.applicationComponent, owner.parentComponent, owner.self, 0);
      case 13: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 14);
      case 14: return new BottomSheetInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 4);
      case 15: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 0);
      case 16: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 28);
      // Id 17 and any unknown id fall through to the last binding.
      default: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 20);
    }
  }
}

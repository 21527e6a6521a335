/*
 * Turns an integer index into a child injector factory for a MainFragmentComponent owner. Each
 * `get()` builds a new factory from the owner's `applicationComponent`, `parentComponent` and
 * `self`, plus a fixed number chosen by the case. Three factory classes are used:
 * FragmentInjectorFactory, FragmentInjectorFactory3 and FragmentInjectorFactory4. No number
 * repeats within one class, so each index reaches a distinct class-and-number pair.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
  /**
   * Set once in the constructor; it selects the switch branch in `get()`.
   */
  public final int id;

  public final MainFragmentComponent owner;

  public ServiceProvider(MainFragmentComponent owner, int index) {
    this.id = index;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    // Example: index 0 gives FragmentInjectorFactory with 24, while index 2 gives
    // FragmentInjectorFactory3 with 24. The same number in different classes still produces
    // different factories.
    switch (id) {
      case 0: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 24);
      case 1: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 16);
      case 2: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 24);
      case 3: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 5);
      case 4: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 25);
      // Only indices 5, 6 and 18 produce FragmentInjectorFactory4, with 1, 2 and 0 respectively.
      case 5: return new FragmentInjectorFactory4(owner.applicationComponent, owner.parentComponent, owner.self, 1);
      case 6: return new FragmentInjectorFactory4(owner.applicationComponent, owner.parentComponent, owner.self, 2);
      case 7: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 26);
      case 8: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 21);
      case 9: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 27);
      case 10: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 3);
      case 11: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 7);
      case 12: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 6);
      case 13: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 2);
      case 14: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 3);
      case 15: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 18);
      case 16: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 0);
      case 17: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 1);
      case 18: return new FragmentInjectorFactory4(owner.applicationComponent, owner.parentComponent, owner.self, 0);
      case 19: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 28);
      case 20: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 8);
      case 21: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 2);
      case 22: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 17);
      case 23: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 22);
      case 24: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 19);
      case 25: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 1);
      case 26: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 19);
      case 27: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 4);
      case 28: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 14);
      // This branch covers index 29 and any value outside 0 to 28, including negatives, so `get()`
      // never returns null.
      default: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 16);
    }
  }
}

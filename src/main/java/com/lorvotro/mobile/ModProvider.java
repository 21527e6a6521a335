/*
 * Turns a fixed integer id into a newly built injector factory: the constructor stores the owner
 * component and the id, and each get switches on the id to choose both a factory class and the
 * number handed to that factory. Four factory classes share one constructor shape, taking the
 * owner's applicationComponent, parentComponent and self plus that number. The owner's fields are
 * read at every get, not at construction, so they must already be set when get is first called.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

/**
 * Switching provider for MainFragmentComponent, the same kind as ServiceProvider over another set of
 * ids: each id maps to one fragment or dialog injector factory built from the owner's application,
 * parent and main fragment components. Every get returns a new factory; nothing is cached.
 */
public final class ModProvider implements Provider {
  /**
   * Fixed for the provider's life; ids 0 to 28 pick an explicit case, and every other value,
   * including 29 and negatives, reaches the default.
   */
  public final int id;

  /**
   * Read on every get for its three component fields, so one provider stays tied to one
   * MainFragmentComponent.
   */
  public final MainFragmentComponent owner;

  /**
   * The index argument is stored as id unchanged; nothing checks its range here.
   */
  public ModProvider(MainFragmentComponent owner, int index) {
    this.id = index;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    // A binding is the pair of factory class and number, not the number alone: 15 goes to
    // FragmentInjectorFactory3 in case 0 but to FragmentInjectorFactory in case 1, and 29 likewise
    // appears in cases 2 and 26 under different classes. No two cases repeat the same pair, so
    // reordering or merging cases changes which binding an id yields.
    switch (id) {
      case 0: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 15);
      case 1: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 15);
      case 2: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 29);
      case 3: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 25);
      case 4: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 13);
      // BottomSheetInjectorFactory is used twice, with 0 here and 1 in the default, so those two
      // ids yield distinct bottom sheet bindings.
      case 5: return new BottomSheetInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 0);
      case 6: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 7);
      case 7: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 9);
      case 8: return new FragmentInjectorFactory4(owner.applicationComponent, owner.parentComponent, owner.self, 3);
      case 9: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 18);
      case 10: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 20);
      case 11: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 21);
      case 12: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 23);
      case 13: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 8);
      case 14: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 17);
      case 15: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 27);
      case 16: return new FragmentInjectorFactory4(owner.applicationComponent, owner.parentComponent, owner.self, 5);
      case 17: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 13);
      case 18: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 12);
      case 19: return new FragmentInjectorFactory4(owner.applicationComponent, owner.parentComponent, owner.self, 4);
      case 20: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 10);
      case 21: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 11);
      case 22: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 23);
      case 23: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 22);
      case 24: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 9);
      case 25: return new FragmentInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 26);
      case 26: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 29);
      case 27: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 12);
      case 28: return new FragmentInjectorFactory3(owner.applicationComponent, owner.parentComponent, owner.self, 11);
      // Id 29 and any unknown id fall through to the last binding.
      default: return new BottomSheetInjectorFactory(owner.applicationComponent, owner.parentComponent, owner.self, 1);
    }
  }
}

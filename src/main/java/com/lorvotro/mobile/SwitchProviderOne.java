/*
 * Builds, on each get() call, a new injector factory chosen by the fixed caseIndex given at
 * construction. The constructor only stores a MainFragmentComponent and the index. get() then
 * reads that component's applicationComponent, parentComponent and self fields and passes them,
 * plus a per-case integer, to one of four factory classes. Nothing is cached, so two get() calls
 * on one provider return two distinct objects of the same class.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class SwitchProviderOne implements Provider<Object> {
  /**
   * Its fields are read afresh on every get() call and are not copied by the constructor; a null
   * component is accepted here and only throws a NullPointerException once get() dereferences it.
   */
  public final MainFragmentComponent component;
  /**
   * Values 0 through 28 have their own case; any other value, negative ones included, reaches the
   * default branch instead of failing.
   */
  public final int caseIndex;

  public SwitchProviderOne(MainFragmentComponent component, int caseIndex) {
    this.caseIndex = caseIndex;
    this.component = component;
  }

  /**
   * The static return type is Object, so the concrete class comes from the switch alone: for
   * example caseIndex 8 yields new FragmentInjectorFactory4(..., 3), and caseIndex 16 yields a
   * FragmentInjectorFactory4 with 5.
   */
  @Override
  public final Object get() {
    // The case index selects which injector factory, and which of its variants, to create.
    switch(caseIndex) {
      // The trailing integer is not unique on its own: 15 goes to FragmentInjectorFactory3 here
      // and to FragmentInjectorFactory in case 1, so a result is identified by class and integer
      // together. Across this provider and SwitchProviderTwo, each such pair appears once.
      case 0: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 15);
      case 1: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 15);
      case 2: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 29);
      case 3: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 25);
      case 4: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 13);
      case 5: return new BottomSheetInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 0);
      case 6: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 7);
      case 7: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 9);
      case 8: return new FragmentInjectorFactory4(
        component.applicationComponent, component.parentComponent, component.self, 3);
      case 9: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 18);
      case 10: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 20);
      case 11: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 21);
      case 12: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 23);
      case 13: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 8);
      case 14: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 17);
      case 15: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 27);
      case 16: return new FragmentInjectorFactory4(
        component.applicationComponent, component.parentComponent, component.self, 5);
      case 17: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 13);
      case 18: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 12);
      case 19: return new FragmentInjectorFactory4(
        component.applicationComponent, component.parentComponent, component.self, 4);
      case 20: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 10);
      case 21: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 11);
      case 22: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 23);
      case 23: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 22);
      case 24: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 9);
      case 25: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 26);
      case 26: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 29);
      case 27: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 12);
      case 28: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 11);
      // Reached for every caseIndex outside 0–28, for example 29 or -1; it returns
      // BottomSheetInjectorFactory with 1, whereas the variant with 0 comes only from case 5.
      default: return new BottomSheetInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 1);
      }
  }
}

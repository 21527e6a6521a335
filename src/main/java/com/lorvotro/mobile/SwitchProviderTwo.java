/*
 * Works like SwitchProviderOne but over a different table: get() creates a new factory, picked by
 * caseIndex, from the stored MainFragmentComponent's applicationComponent, parentComponent and
 * self fields plus a per-case integer. Cases 0 to 16 are explicit, and the four classes used here
 * include InjectorFactory2, which SwitchProviderOne never builds.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class SwitchProviderTwo implements Provider<Object> {
  public final MainFragmentComponent component;
  /**
   * Any value outside 0–16, negatives included, falls through to the default
   * FragmentInjectorFactory3 with 20 rather than failing.
   */
  public final int caseIndex;

  public SwitchProviderTwo(MainFragmentComponent component, int caseIndex) {
    this.caseIndex = caseIndex;
    this.component = component;
  }

  @Override
  public final Object get() {
    // The case index selects which injector factory, and which of its variants, to create.
    switch(caseIndex) {
      // InjectorFactory2 appears in seven cases whose integers are 0 through 6 with none repeated:
      // case 12 gives 0, case 4 gives 1, case 9 gives 2, case 8 gives 3, this case gives 4, case 6
      // gives 5 and case 11 gives 6.
      case 0: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 4);
      case 1: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 5);
      case 2: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 6);
      // BottomSheetInjectorFactory gets 2, 3 and 4 here (cases 3, 7 and 14), which together with
      // the 0 and 1 from SwitchProviderOne cover 0 through 4.
      case 3: return new BottomSheetInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 2);
      case 4: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 1);
      case 5: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 10);
      case 6: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 5);
      case 7: return new BottomSheetInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 3);
      case 8: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 3);
      case 9: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 2);
      case 10: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 4);
      case 11: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 6);
      case 12: return new InjectorFactory2(
        component.applicationComponent, component.parentComponent, component.self, 0);
      case 13: return new FragmentInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 14);
      case 14: return new BottomSheetInjectorFactory(
        component.applicationComponent, component.parentComponent, component.self, 4);
      case 15: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 0);
      case 16: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 28);
      default: return new FragmentInjectorFactory3(
        component.applicationComponent, component.parentComponent, component.self, 20);
      }
  }
}

/*
 * Builds a new injector factory on each get from a parent injector whose concrete class is named
 * by caseId. Each case casts injector to that class, reads its component fields, and passes them,
 * the injector itself and a fixed int to one of three factories. These are
 * FragmentInjectorFactory2 (cases 0, 7 and 8, with 0 to 2), DebugInjectorFactory (cases 1 and 4,
 * with 0 and 1) or InjectorFactory (all other cases).
 */
package com.lorvotro.mobile;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class FragmentInjectorProvider implements Provider {
    public final int caseId;
    /**
     * Stored as the AndroidInjector interface, so a mismatch between its class and caseId surfaces
     * only when get casts it, as a ClassCastException.
     */
    public final AndroidInjector injector;

    public FragmentInjectorProvider(AndroidInjector injector,  int caseId) {
        this.caseId = caseId;
        this.injector = injector;
        
      }

  @Override
  public final Object get() {
  switch (caseId) {
    case 0: 
        // The DaggerAppComponent cast matches the injector that FragmentInjectorFactory3 returns
        // for its case 0.
        return new FragmentInjectorFactory2(
            ((DaggerAppComponent) injector).applicationComponent,
            ((DaggerAppComponent) injector).mainActivityInjector,
            ((DaggerAppComponent) injector).mainFragmentComponent,
            (DaggerAppComponent) injector, 0);

    case 1: 
        // DebugInjectorFactory takes only the app component and the parent injector, with no
        // separate activity component.
        return new DebugInjectorFactory(
            ((ActivityInjectorComponent) injector).appComponent,
            (ActivityInjectorComponent) injector,
             0);

    case 2: 
        // InjectorFactory receives a different trailing int per case: 5, 0, 6, 2, 3, 1 and 4 for
        // cases 2, 3, 5, 6, 9, 10 and default.
        return new InjectorFactory(
            ((AppComponentImpl) injector).appComponent,
            ((AppComponentImpl) injector).dataModule,
            (AppComponentImpl) injector,
             5);

    case 3: 
        return new InjectorFactory(
            ((InfoDialogInjectorImpl) injector).appComponent,
            ((InfoDialogInjectorImpl) injector).parentComponent,
            (InfoDialogInjectorImpl) injector,
             0);

    case 4: 
        return new DebugInjectorFactory(
            ((ActivityInjector) injector).appComponent,
            (ActivityInjector) injector, 1);

    case 5: 
        return new InjectorFactory(
            ((FragmentInjector) injector).appComponent,
            ((FragmentInjector) injector).activityInjector,
            (FragmentInjector) injector,
             6);

    case 6: 
        return new InjectorFactory(
            ((LoginFragmentInjector) injector).appComponent,
            ((LoginFragmentInjector) injector).mainActivityInjector,
            (LoginFragmentInjector) injector,
             2);

    case 7: 
        return new FragmentInjectorFactory2(
            ((MyAdsFragmentInjector) injector).appComponent,
            ((MyAdsFragmentInjector) injector).mainProviders,
            ((MyAdsFragmentInjector) injector).fragmentProviders,
            (MyAdsFragmentInjector) injector, 1);

    case 8: 
        return new FragmentInjectorFactory2(
            ((MyAdsInfoSubcomponent) injector).appComponent,
            ((MyAdsInfoSubcomponent) injector).mainActivityComponent,
            ((MyAdsInfoSubcomponent) injector).mainFragmentComponent,
            (MyAdsInfoSubcomponent) injector, 2);

    case 9: 
        return new InjectorFactory(
            ((MainSubcomponentImpl) injector).lorvotroDaggerComponent,
            ((MainSubcomponentImpl) injector).mainActivityInjector,
            (MainSubcomponentImpl) injector,
             3);

    case 10: 
        return new InjectorFactory(
            ((UpdateFragmentComponent) injector).appComponent,
            ((UpdateFragmentComponent) injector).activityComponent,
            (UpdateFragmentComponent) injector,
             1);

    default: 
        // Every caseId other than 0 to 10, including negatives, expects a VerifyFragmentComponent.
        return new InjectorFactory(
            ((VerifyFragmentComponent) injector).appComponent,
            ((VerifyFragmentComponent) injector).mainScopeComponent,
            (VerifyFragmentComponent) injector,
             4);

  }
}

}

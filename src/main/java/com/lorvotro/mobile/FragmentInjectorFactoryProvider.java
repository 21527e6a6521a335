/*
 * Provider that returns a new FragmentInjectorFactory5 on every get, reading the four components
 * fresh from the BrandsSearchComponent it holds.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class FragmentInjectorFactoryProvider implements Provider {
    public final int index;
    public final BrandsSearchComponent fragmentSubcomponent;

    public FragmentInjectorFactoryProvider(BrandsSearchComponent fragmentSubcomponent, int index) {
        this.index = index;
        this.fragmentSubcomponent = fragmentSubcomponent;
    }

    // Each provider index maps to a different fragment index of the created factory
    @Override
    public final Object get() {
        // Provider index 0 yields factory index 1, 1 yields 2, and anything else yields 0. Traced
        // through: provider 0 leads to the brands fragment, whose AccountProviderFactory gets 5.
        // Provider 1 leads to the models fragment with 7, and any other value to the filter
        // fragment with 6.
        switch (this.index) {
            case 0:
                AppComponent appComponent = this.fragmentSubcomponent.appComponent;
                MainActivityInjector mainComponent = this.fragmentSubcomponent.mainComponent;
                MainFragmentComponent fragmentComponent = this.fragmentSubcomponent.fragmentComponent;
                BrandsSearchComponent self = this.fragmentSubcomponent.self;
                int index_1 = 1;
                return new FragmentInjectorFactory5(appComponent, mainComponent, fragmentComponent, self, index_1);
            case 1:
                appComponent = this.fragmentSubcomponent.appComponent;
                mainComponent = this.fragmentSubcomponent.mainComponent;
                fragmentComponent = this.fragmentSubcomponent.fragmentComponent;
                self = this.fragmentSubcomponent.self;
                int index_2 = 2;
                return new FragmentInjectorFactory5(appComponent, mainComponent, fragmentComponent, self, index_2);
            default:
                appComponent = this.fragmentSubcomponent.appComponent;
                mainComponent = this.fragmentSubcomponent.mainComponent;
                fragmentComponent = this.fragmentSubcomponent.fragmentComponent;
                self = this.fragmentSubcomponent.self;
                int index_0 = 0;
                return new FragmentInjectorFactory5(appComponent, mainComponent, fragmentComponent, self, index_0);
        }
    }
}

/*
 * Builds the packages fragment injector for one of two fragment types, chosen by variant. create
 * casts the object, rejects null and returns a new PackageFragmentInjector with the four stored
 * components. Variant 0 yields injector variant 0 for the active fragment, and any other value
 * yields injector variant 1 for the deactive one.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment;
import com.lorvotro.presentation.ui.mypackages.deactive.view.MyDeactivePackagesFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class PackageFragmentInjectorFactory implements AndroidInjector.Factory {
    // Selects which package fragment injector this factory builds.
    public final int variant;
    public final AppComponent appComponent;
    public final MainActivityInjector sessionComponent;
    public final MainFragmentComponent screenComponent;
    public final MainFragmentComponent2 packagesComponent;

    public PackageFragmentInjectorFactory(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, MainFragmentComponent2 mainFragmentComponent2, int i) {
        this.variant = i;
        this.appComponent = lorvotroDaggerComponent;
        this.sessionComponent = mainActivityInjector;
        this.screenComponent = mainFragmentComponent;
        this.packagesComponent = mainFragmentComponent2;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        switch (this.variant) {
            case 0:
                MyActivePackagesFragment myActivePackagesFragment = (MyActivePackagesFragment) obj;
                Preconditions.checkNotNull(myActivePackagesFragment);
                return new PackageFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent, this.packagesComponent, 0);
            default:
                MyDeactivePackagesFragment myDeactivePackagesFragment = (MyDeactivePackagesFragment) obj;
                Preconditions.checkNotNull(myDeactivePackagesFragment);
                return new PackageFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent, this.packagesComponent, 1);
        }
    }
}

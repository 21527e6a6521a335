/*
 * A Dagger module that only declares PackageFragmentInjector as a subcomponent; its private
 * constructor prevents instantiation.
 */
package com.lorvotro.presentation.ui.mypackages.main.view;

import com.lorvotro.mobile.PackageFragmentInjector;

@dagger.Module(subcomponents={PackageFragmentInjector.class})
public abstract class MyPackagesFragmentModule_ActiveMyPackagesFragmentInjector {
    private MyPackagesFragmentModule_ActiveMyPackagesFragmentInjector() {
    }
}

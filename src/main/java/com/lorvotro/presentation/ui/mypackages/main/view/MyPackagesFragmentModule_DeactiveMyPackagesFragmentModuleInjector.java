/*
 * A Dagger module that declares PackageFragmentInjector as a subcomponent, the same one as the
 * active-packages module; its private constructor prevents instantiation.
 */
package com.lorvotro.presentation.ui.mypackages.main.view;

import com.lorvotro.mobile.PackageFragmentInjector;

@dagger.Module(subcomponents={PackageFragmentInjector.class})
public abstract class MyPackagesFragmentModule_DeactiveMyPackagesFragmentModuleInjector {
    private MyPackagesFragmentModule_DeactiveMyPackagesFragmentModuleInjector() {
    }
}

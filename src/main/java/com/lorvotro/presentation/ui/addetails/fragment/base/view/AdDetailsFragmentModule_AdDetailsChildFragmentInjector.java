/*
 * An empty Dagger module that registers FragmentSubcomponentImpl as a subcomponent; its private
 * constructor stops instantiation.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view;

import com.lorvotro.mobile.FragmentSubcomponentImpl;

import dagger.Module;

@Module(
        subcomponents = {FragmentSubcomponentImpl.class}
)
public abstract class AdDetailsFragmentModule_AdDetailsChildFragmentInjector {
    private AdDetailsFragmentModule_AdDetailsChildFragmentInjector() {
    }
}

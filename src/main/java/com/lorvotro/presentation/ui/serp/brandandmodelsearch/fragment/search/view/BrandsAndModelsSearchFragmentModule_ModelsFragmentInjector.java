/*
 * Dagger module that registers FragmentInjector4 as a subcomponent wherever installed, and it is
 * never meant to be instantiated.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view;

import com.lorvotro.mobile.FragmentInjector4;

import dagger.Module;

@Module(subcomponents = {FragmentInjector4.class})
public abstract class BrandsAndModelsSearchFragmentModule_ModelsFragmentInjector {
    private BrandsAndModelsSearchFragmentModule_ModelsFragmentInjector() {
    }
}

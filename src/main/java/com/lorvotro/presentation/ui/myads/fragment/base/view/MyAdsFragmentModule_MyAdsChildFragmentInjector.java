/*
 * A Dagger module that only declares LegalFragmentInjectorImpl as a subcomponent; its private
 * constructor prevents instantiation.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view;

import com.lorvotro.mobile.LegalFragmentInjectorImpl;

@dagger.Module(subcomponents={LegalFragmentInjectorImpl.class})
public abstract class MyAdsFragmentModule_MyAdsChildFragmentInjector {
    private MyAdsFragmentModule_MyAdsChildFragmentInjector() {
    }
}

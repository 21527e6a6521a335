/*
 * A Dagger module that only declares FragmentSubcomponentImpl as a subcomponent; its private
 * constructor prevents instantiation.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.view;

import com.lorvotro.mobile.FragmentSubcomponentImpl;

@dagger.Module(subcomponents={FragmentSubcomponentImpl.class})
public abstract class MyAdsInfoFragmentModule_MyAdsInfoChildFragmentInjector {
    private MyAdsInfoFragmentModule_MyAdsInfoChildFragmentInjector() {
    }
}

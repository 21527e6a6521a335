/*
 * Dagger module that adds no bindings of its own and brings in BaseSecondChildFragmentModule and
 * MyAdsChildViewModelModule for this fragment.
 */
package com.lorvotro.presentation.ui.myads.fragment.child.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.myads.fragment.child.viewmodel.MyAdsChildViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseSecondChildFragmentModule::class,
        MyAdsChildViewModelModule::class
    ]
)
abstract class MyAdsChildFragmentModule {

}

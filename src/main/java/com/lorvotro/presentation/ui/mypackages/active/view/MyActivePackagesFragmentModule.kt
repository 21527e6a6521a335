/*
 * Dagger module that combines the base child-fragment bindings with the view-model bindings for
 * this screen and declares no bindings of its own.
 */
package com.lorvotro.presentation.ui.mypackages.active.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.mypackages.active.viewmodel.MyActivePackagesViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseSecondChildFragmentModule::class,
        MyActivePackagesViewModelModule::class
    ]
)
abstract class MyActivePackagesFragmentModule

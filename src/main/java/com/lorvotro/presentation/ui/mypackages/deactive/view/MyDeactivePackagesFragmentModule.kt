/*
 * Dagger module that provides nothing itself; it only combines the base child-fragment module with
 * this screen's view-model module.
 */
package com.lorvotro.presentation.ui.mypackages.deactive.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.mypackages.deactive.viewmodel.MyDeactivePackagesViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseSecondChildFragmentModule::class,
        MyDeactivePackagesViewModelModule::class
    ]
)
abstract class MyDeactivePackagesFragmentModule

/*
 * Dagger module for MyPackagesFragment that adds no bindings of its own and includes the base
 * child-fragment module and the MyPackages view model module.
 */
package com.lorvotro.presentation.ui.mypackages.main.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.mypackages.main.viewmodel.MyPackagesViewModelModule
import dagger.Module

@Module(
        includes = [
            BaseChildFragmentModule::class,
            MyPackagesViewModelModule::class
        ]
)
abstract class MyPackagesFragmentModule

/*
 * Dagger module for the growth fragment that adds no bindings of its own and only includes the
 * shared child-fragment module and the growth view model module.
 */
package com.lorvotro.presentation.ui.growth.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.growth.viewmodel.ViewsGrowthViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        ViewsGrowthViewModelModule::class,
    ]
)
abstract class ViewsGrowthFragmentModule

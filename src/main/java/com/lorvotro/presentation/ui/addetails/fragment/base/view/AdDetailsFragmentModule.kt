/*
 * Dagger module that adds no bindings of its own and only includes the base child-fragment module
 * and the ad details view model module.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel.AdDetailsViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        AdDetailsViewModelModule::class
    ]
)
abstract class AdDetailsFragmentModule {
}

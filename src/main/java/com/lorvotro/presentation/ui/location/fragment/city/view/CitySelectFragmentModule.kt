/*
 * Groups the Dagger modules the city select child fragment draws on. These are the base child
 * fragment bindings, the city select view model, the searchable toolbar view model for child
 * fragments and the multi-select location view model. It declares no bindings of its own, so
 * installing it brings in all four included modules.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CitySelectViewModelModule
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.MultiSelectLocationViewModelModule
import dagger.Module

@Module(
        includes = [
            BaseChildFragmentModule::class,
            CitySelectViewModelModule::class,
            SearchableViewModelForChildFragmentModule::class,
            MultiSelectLocationViewModelModule::class
        ]
)
abstract class CitySelectFragmentModule

/*
 * Dagger module with no bindings of its own; it only gathers four modules through includes, so a
 * component that installs it gets whatever the base child-fragment, province-select view-model,
 * searchable toolbar and multi-select view-model modules declare.
 */
package com.lorvotro.presentation.ui.location.fragment.province.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.MultiSelectLocationViewModelModule
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.ProvinceSelectViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        ProvinceSelectViewModelModule::class,
        SearchableViewModelForChildFragmentModule::class,
        MultiSelectLocationViewModelModule::class
    ]
)
abstract class ProvinceSelectFragmentModule

/*
 * A Dagger module that declares no bindings of its own. It only includes the base child-fragment
 * module, the district view model module and the searchable toolbar view model module, so their
 * bindings are combined.
 */
package com.lorvotro.presentation.ui.location.fragment.district.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.location.fragment.district.viewmodel.DistrictSelectViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class,
        DistrictSelectViewModelModule::class,
        SearchableViewModelForChildFragmentModule::class]
)
abstract class DistrictSelectFragmentModule

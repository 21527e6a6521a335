/*
 * Dagger module with no bindings of its own. It only includes the base child fragment module and
 * the filter view model module.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.filter.fragment.viewmodel.FilterViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, FilterViewModelModule::class]
)
abstract class FilterFragmentModule

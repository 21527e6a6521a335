/*
 * Declares a Dagger module with no bindings of its own; including it brings in the base child
 * fragment, SERP view model and searchable toolbar modules together.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModelModule
import dagger.Module

@Module(includes = [
    BaseChildFragmentModule::class,
    SerpViewModelModule::class,
    SearchableViewModelForChildFragmentModule::class
])
abstract class SerpFragmentModule

package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModelModule
import dagger.Module

/**
 * Dagger module for the search fragment that includes the base child-fragment bindings, the search
 * view model module, and the searchable toolbar view model module for child fragments.
 */
@Module(
    includes = [
        BaseChildFragmentModule::class,
        BrandsAndModelsSearchViewModelModule::class,
        SearchableViewModelForChildFragmentModule::class
    ]
)
abstract class BrandsAndModelsSearchFragmentModule

/*
 * Declares no bindings of its own. It only includes the base child-fragment module, the
 * saved-search view model module and the searchable view model module for this fragment.
 */
package com.lorvotro.presentation.ui.savedsearch.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelModule
import com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel.SavedSearchViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, SavedSearchViewModelModule::class, SearchableViewModelModule::class]
)
abstract class SavedSearchFragmentModule

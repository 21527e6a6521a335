/*
 * Adds no bindings itself; it only includes the base child-fragment module and the searchable view
 * model module.
 */
package com.lorvotro.presentation.ui.favorite.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        SearchableViewModelModule::class
    ]
)
abstract class FavoritesFragmentModule

/*
 * Dagger module for the level 2 fragment that declares no bindings of its own and pulls in the
 * base child fragment, level 2 view model and searchable view model modules.
 */
package com.lorvotro.presentation.ui.category.level2.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.category.level2.viewmodel.CategoryLevel2ViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        CategoryLevel2ViewModelModule::class,
        SearchableViewModelForChildFragmentModule::class
    ]
)
abstract class CategoryLevel2FragmentModule

/*
 * Dagger module that declares nothing itself and only pulls in the base child fragment bindings,
 * the CategoryLevel1ViewModel module and the searchable view model module for child fragments.
 */
package com.lorvotro.presentation.ui.category.level1.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.category.level1.viewmodel.CategoryLevel1ViewModelModule
import dagger.Module

@Module(
    includes = arrayOf(
        BaseChildFragmentModule::class,
        CategoryLevel1ViewModelModule::class,
        SearchableViewModelForChildFragmentModule::class
    )
)
abstract class CategoryLevel1FragmentModule

/*
 * Declares no bindings of its own and only combines the base child fragment, searchable toolbar
 * and CategoryLevel3 view model modules.
 */
package com.lorvotro.presentation.ui.category.level3.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragmentModule
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        CategoryLevel3ViewModelModule::class,
        SearchableFragmentModule::class
    ]
)
abstract class CategoryLevel3FragmentModule

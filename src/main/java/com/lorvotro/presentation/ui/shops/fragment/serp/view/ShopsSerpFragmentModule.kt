/*
 * Dagger module with no bindings of its own. Installing it brings in BaseChildFragmentModule,
 * ShopsSerpViewModelModule and SearchableFragmentModule.
 */
package com.lorvotro.presentation.ui.shops.fragment.serp.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragmentModule
import com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel.ShopsSerpViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        ShopsSerpViewModelModule::class,
        SearchableFragmentModule::class
    ]
)
abstract class ShopsSerpFragmentModule

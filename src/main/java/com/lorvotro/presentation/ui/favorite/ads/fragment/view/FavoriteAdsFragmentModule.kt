/*
 * Dagger module for the favorites fragment; it adds no bindings of its own and only includes the
 * base child-fragment module and two view model modules.
 */
package com.lorvotro.presentation.ui.favorite.ads.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelModule
import com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel.FavoriteAdsViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        FavoriteAdsViewModelModule::class,
        SearchableViewModelModule::class
    ]
)
abstract class FavoriteAdsFragmentModule

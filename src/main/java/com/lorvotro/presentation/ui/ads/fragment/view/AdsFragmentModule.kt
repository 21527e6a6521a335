/*
 * Dagger module that adds no bindings of its own and only pulls in the base child-fragment, ads
 * view model and searchable view model modules.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelForChildFragmentModule
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModelModule
import dagger.Module

@Module(includes = [
    BaseChildFragmentModule::class,
    AdsViewModelModule::class,
    SearchableViewModelForChildFragmentModule::class
])
abstract class AdsFragmentModule

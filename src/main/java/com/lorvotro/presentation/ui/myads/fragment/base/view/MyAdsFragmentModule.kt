/*
 * Dagger module with no bindings of its own. It only brings the base child-fragment, ads view
 * model and searchable view model modules into the component that includes it.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelModule
import com.lorvotro.presentation.ui.myads.fragment.base.viewmodel.MyAdsViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, MyAdsViewModelModule::class, SearchableViewModelModule::class]
)
abstract class MyAdsFragmentModule

/*
 * Dagger module that includes BaseChildFragmentModule and MyAdsInfoViewModelModule for the ads
 * pager fragment, and adds no bindings of its own.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, MyAdsInfoViewModelModule::class])
abstract class MyAdsInfoFragmentModule

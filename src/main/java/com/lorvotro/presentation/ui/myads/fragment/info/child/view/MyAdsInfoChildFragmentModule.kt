/*
 * Dagger module that pulls in the base second-child fragment module and the child view-model
 * module, and declares no bindings of its own.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel.MyAdsInfoChildViewModelModule
import dagger.Module

@Module(includes = [BaseSecondChildFragmentModule::class, MyAdsInfoChildViewModelModule::class])
abstract class MyAdsInfoChildFragmentModule

/*
 * Declares a Dagger module with no bindings of its own that bundles BaseChildFragmentModule and
 * DeleteAdViewModelModule for one-step installation.
 */
package com.lorvotro.presentation.ui.myads.fragment.delete.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel.DeleteAdViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, DeleteAdViewModelModule::class])
abstract class DeleteAdFragmentModule

/*
 * A Dagger module with no bindings of its own that combines the base child-fragment module and the
 * rate view model module.
 */
package com.lorvotro.presentation.ui.rate.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, SubmitRateViewModelModule::class])
abstract class SubmitRateDialogFragmentModule

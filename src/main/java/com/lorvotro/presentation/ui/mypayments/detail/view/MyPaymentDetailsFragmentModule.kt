/*
 * Dagger module for the payment details fragment that combines the base child-fragment bindings
 * with the details view model's module.
 */
package com.lorvotro.presentation.ui.mypayments.detail.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.mypayments.detail.viewmodel.MyPaymentDetailsViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, MyPaymentDetailsViewModelModule::class])
abstract class MyPaymentDetailsFragmentModule

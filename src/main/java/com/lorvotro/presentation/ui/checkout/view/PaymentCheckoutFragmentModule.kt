/*
 * Groups the base child fragment bindings with the payment checkout view model module under one
 * fragment module.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        PaymentCheckoutViewModelModule::class
    ]
)
abstract class PaymentCheckoutFragmentModule

/*
 * Declares an empty Dagger module for the payment details view model that adds no bindings.
 */
package com.lorvotro.presentation.ui.mypayments.detail.viewmodel

import dagger.Module

@Module
abstract class MyPaymentDetailsViewModelModule

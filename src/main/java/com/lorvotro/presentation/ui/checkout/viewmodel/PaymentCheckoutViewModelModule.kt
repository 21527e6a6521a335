/*
 * Declares an empty Dagger module that the checkout fragment module includes.
 */
package com.lorvotro.presentation.ui.checkout.viewmodel

import dagger.Module

@Module
abstract class PaymentCheckoutViewModelModule

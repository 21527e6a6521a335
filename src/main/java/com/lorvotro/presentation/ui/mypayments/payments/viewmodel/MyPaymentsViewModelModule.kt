/*
 * Declares an empty Dagger module for the payments list view model that adds no bindings.
 */
package com.lorvotro.presentation.ui.mypayments.payments.viewmodel

import dagger.Module

@Module
abstract class MyPaymentsViewModelModule

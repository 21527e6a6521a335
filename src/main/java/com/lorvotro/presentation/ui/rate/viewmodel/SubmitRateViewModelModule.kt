/*
 * An empty Dagger module for the rate view model, with no bindings.
 */
package com.lorvotro.presentation.ui.rate.viewmodel

import dagger.Module

@Module
abstract class SubmitRateViewModelModule

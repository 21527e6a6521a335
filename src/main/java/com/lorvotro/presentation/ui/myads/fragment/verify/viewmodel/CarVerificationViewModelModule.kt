/*
 * Empty Dagger module for the car verification ViewModel; it declares no bindings of its own.
 */
package com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel

import dagger.Module

@Module
abstract class CarVerificationViewModelModule

/*
 * Dagger module for the verify screen; it declares no bindings.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.viewmodel

import dagger.Module

@Module
abstract class VerifyViewModelModule

/*
 * Declares an empty Dagger module for the login view model.
 */
package com.lorvotro.presentation.ui.register.fragment.login.viewmodel

import dagger.Module

@Module
abstract class LoginViewModelModule

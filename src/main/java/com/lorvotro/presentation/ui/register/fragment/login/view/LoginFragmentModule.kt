/*
 * Dagger module for the login fragment that only includes BaseFragmentModule and
 * LoginViewModelModule and declares no bindings of its own.
 */
package com.lorvotro.presentation.ui.register.fragment.login.view

import com.lorvotro.presentation.common.view.BaseFragmentModule
import com.lorvotro.presentation.ui.register.fragment.login.viewmodel.LoginViewModelModule
import dagger.Module

@Module(includes = [BaseFragmentModule::class, LoginViewModelModule::class])
@Suppress("UnnecessaryAbstractClass")
abstract class LoginFragmentModule

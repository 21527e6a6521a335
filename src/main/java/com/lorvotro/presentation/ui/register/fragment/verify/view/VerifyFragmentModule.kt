/*
 * Declares an empty Dagger module that includes the base fragment module and the verify view model
 * module.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.view

import com.lorvotro.presentation.common.view.BaseFragmentModule
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyViewModelModule
import dagger.Module

@Module(includes = [BaseFragmentModule::class, VerifyViewModelModule::class])
abstract class VerifyFragmentModule

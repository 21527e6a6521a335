/*
 * Dagger module for the debug fragment that only combines the base fragment bindings with the
 * debug view model bindings.
 */
package com.lorvotro.presentation.ui.debug.fragment.view

import com.lorvotro.presentation.common.view.BaseFragmentModule
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseFragmentModule::class,
        DebugViewModelModule::class
    ]
)
abstract class DebugFragmentModule

/*
 * Declares an empty Dagger module with no bindings for the debug screen.
 */
package com.lorvotro.presentation.ui.debug.fragment.viewmodel

import dagger.Module

@Module
abstract class DebugViewModelModule

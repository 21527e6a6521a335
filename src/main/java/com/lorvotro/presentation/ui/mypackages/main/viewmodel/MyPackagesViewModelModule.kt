/*
 * Dagger module for the packages view model, with no bindings or included modules.
 */
package com.lorvotro.presentation.ui.mypackages.main.viewmodel

import dagger.Module

@Module
abstract class MyPackagesViewModelModule

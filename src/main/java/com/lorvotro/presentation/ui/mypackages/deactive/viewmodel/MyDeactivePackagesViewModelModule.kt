/*
 * Dagger module for the deactive-packages view model that declares no bindings.
 */
package com.lorvotro.presentation.ui.mypackages.deactive.viewmodel

import dagger.Module

@Module
abstract class MyDeactivePackagesViewModelModule {
}

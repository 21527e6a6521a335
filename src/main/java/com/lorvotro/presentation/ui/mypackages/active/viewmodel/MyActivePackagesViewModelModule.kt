/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.lorvotro.presentation.ui.mypackages.active.viewmodel

import dagger.Module

@Module
abstract class MyActivePackagesViewModelModule {

}

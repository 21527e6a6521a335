/*
 * An empty abstract Dagger module that declares no bindings and includes no other modules.
 */
package com.lorvotro.presentation.ui.location.viewmodel

import dagger.Module

@Module
abstract class LocationSelectViewModelModule {

}

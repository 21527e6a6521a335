/*
 * An abstract Dagger module that declares no bindings or providers.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.viewmodel

import dagger.Module

@Module
abstract class PlacePickerViewModelModule {
}

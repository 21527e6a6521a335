/*
 * Dagger module with no bindings of its own; it only includes the base child-fragment, place
 * picker view model and searchable fragment modules for this screen.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragmentModule
import com.lorvotro.presentation.ui.chat.location.fragment.picker.viewmodel.PlacePickerViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        PlacePickerViewModelModule::class,
        SearchableFragmentModule::class
    ]
)
abstract class PlacePickerFragmentModule

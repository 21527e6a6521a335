/*
 * Declares an empty Dagger module for the city bottom sheet dialog, contributing no bindings.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import dagger.Module

@Module
abstract class CitySelectBottomSheetDialogModule

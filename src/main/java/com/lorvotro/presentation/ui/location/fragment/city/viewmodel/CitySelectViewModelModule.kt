/*
 * Declares an empty Dagger module for the city selection view model.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel

import dagger.Module

@Module
abstract class CitySelectViewModelModule

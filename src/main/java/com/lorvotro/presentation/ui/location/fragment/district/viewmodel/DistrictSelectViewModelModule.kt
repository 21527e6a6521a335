/*
 * Dagger module for the district selection view model; it declares no bindings.
 */
package com.lorvotro.presentation.ui.location.fragment.district.viewmodel

import dagger.Module

@Module
abstract class DistrictSelectViewModelModule

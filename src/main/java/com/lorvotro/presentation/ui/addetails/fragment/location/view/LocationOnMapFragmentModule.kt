/*
 * Declares a Dagger module whose only bindings come from the included BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.addetails.fragment.location.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class LocationOnMapFragmentModule

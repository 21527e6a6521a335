/*
 * Declares an empty Dagger module for the ad details child view model.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import dagger.Module

@Module
abstract class AdDetailsChildViewModelModule

/*
 * Empty Dagger module for the ads view model; it declares no bindings.
 */
package com.lorvotro.presentation.ui.ads.fragment.viewmodel

import dagger.Module

@Module
abstract class AdsViewModelModule

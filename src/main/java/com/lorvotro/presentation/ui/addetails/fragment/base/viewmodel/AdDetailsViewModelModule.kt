/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel

import dagger.Module

@Suppress("unused")
@Module
abstract class AdDetailsViewModelModule

/*
 * Dagger module that declares no bindings of its own for the filter view model.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel

import dagger.Module

@Module
abstract class BrandsAndModelsFilterViewModelModule

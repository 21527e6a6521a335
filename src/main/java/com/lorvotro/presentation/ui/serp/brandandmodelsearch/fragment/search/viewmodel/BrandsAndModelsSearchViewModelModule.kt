/*
 * Declares a Dagger module for this search view model, with no bindings.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel

import dagger.Module

@Module
abstract class BrandsAndModelsSearchViewModelModule {

}

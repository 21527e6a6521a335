/*
 * Empty Dagger module with no bindings or included modules.
 */
package com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel

import dagger.Module

@Module
abstract class SavedSearchViewModelModule

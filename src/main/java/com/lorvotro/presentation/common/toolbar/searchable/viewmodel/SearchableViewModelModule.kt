package com.lorvotro.presentation.common.toolbar.searchable.viewmodel

import dagger.Module

/**
 * Included by the fragment modules of screens that use SearchableViewModel; the graph's injectors
 * key SearchableViewModel in their view-model maps themselves, so this module holds no bindings.
 */
@Module
abstract class SearchableViewModelModule

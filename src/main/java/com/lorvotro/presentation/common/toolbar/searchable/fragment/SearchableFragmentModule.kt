package com.lorvotro.presentation.common.toolbar.searchable.fragment

import dagger.Module

/**
 * Included by the fragment modules of SearchableFragment screens; the graph's injectors set the
 * searchable fields themselves, so this module holds no bindings.
 */
@Module
abstract class SearchableFragmentModule

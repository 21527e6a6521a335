/*
 * Declares an empty Dagger module, so it adds no bindings to any graph.
 */
package com.lorvotro.presentation.ui.filter.fragment.viewmodel

import dagger.Module

@Module
abstract class FilterViewModelModule

/*
 * Groups the base child fragment, suggestion view model and searchable fragment modules into one
 * Dagger module for the suggestion fragment.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragmentModule
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel.LocationSuggestionViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, LocationSuggestionViewModelModule::class, SearchableFragmentModule::class])
abstract class LocationSuggestionFragmentModule

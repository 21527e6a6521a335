/*
 * Declares an empty Dagger module for the location suggestion view model.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel

import dagger.Module

@Module
abstract class LocationSuggestionViewModelModule

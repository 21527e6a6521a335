/*
 * Declares an empty Dagger module for the settings view model.
 */
package com.lorvotro.presentation.ui.settings.viewmodel

import dagger.Module

@Module
abstract class SettingsViewModelModule

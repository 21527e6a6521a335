/*
 * Dagger module with no bindings of its own; it only includes the base child fragment, settings
 * view model and searchable view model modules.
 */
package com.lorvotro.presentation.ui.settings.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelModule
import com.lorvotro.presentation.ui.settings.viewmodel.SettingsViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, SettingsViewModelModule::class,
        SearchableViewModelModule::class]
)
abstract class SettingsFragmentModule

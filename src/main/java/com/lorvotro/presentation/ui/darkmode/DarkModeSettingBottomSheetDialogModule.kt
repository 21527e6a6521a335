/*
 * Empty Dagger module for the dark mode sheet; it contributes no bindings.
 */
package com.lorvotro.presentation.ui.darkmode

import dagger.Module

@Module
abstract class DarkModeSettingBottomSheetDialogModule

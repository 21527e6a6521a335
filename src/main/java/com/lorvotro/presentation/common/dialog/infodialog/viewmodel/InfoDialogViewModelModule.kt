/*
 * Empty Dagger module with no bindings, placed beside the info dialog view model.
 */
package com.lorvotro.presentation.common.dialog.infodialog.viewmodel

import dagger.Module

@Module
abstract class InfoDialogViewModelModule

/*
 * Declares an empty Dagger module that binds and provides nothing.
 */
package com.lorvotro.presentation.common.dialog.nps.viewmodel

import dagger.Module

@Module
abstract class NpsDialogViewModelModule {

}

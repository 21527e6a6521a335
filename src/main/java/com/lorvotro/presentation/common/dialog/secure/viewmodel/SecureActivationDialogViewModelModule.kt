/*
 * Empty Dagger module in the secure dialog's view model package; it declares no bindings.
 */
package com.lorvotro.presentation.common.dialog.secure.viewmodel

import dagger.Module

@Module
abstract class SecureActivationDialogViewModelModule {
}

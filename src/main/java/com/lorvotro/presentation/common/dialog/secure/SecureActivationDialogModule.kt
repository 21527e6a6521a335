/*
 * Dagger module combining the base child-fragment bindings with this dialog's view-model module,
 * without declaring bindings of its own.
 */
package com.lorvotro.presentation.common.dialog.secure

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationDialogViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        SecureActivationDialogViewModelModule::class,
    ],
)
abstract class SecureActivationDialogModule

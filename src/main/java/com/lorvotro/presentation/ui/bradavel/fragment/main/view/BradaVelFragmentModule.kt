/*
 * Dagger module for the BradaVel fragment with no bindings of its own. It only pulls in the base
 * child-fragment module and the view model modules for the page, its secure activation dialog and
 * its info dialog.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModelModule
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationDialogViewModelModule
import com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel.BradaVelViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseSecondChildFragmentModule::class,
        BradaVelViewModelModule::class,
        SecureActivationDialogViewModelModule::class,
        InfoDialogViewModelModule::class
    ]
)
internal abstract class BradaVelFragmentModule

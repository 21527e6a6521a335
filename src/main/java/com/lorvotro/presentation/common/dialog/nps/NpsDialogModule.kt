package com.lorvotro.presentation.common.dialog.nps

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.dialog.nps.viewmodel.NpsDialogViewModelModule
import dagger.Module

/**
 * Builds the dependency graph for the score dialog by combining the base child-fragment module
 * with its view model module.
 */
@Module(includes = [BaseChildFragmentModule::class, NpsDialogViewModelModule::class])
abstract class NpsDialogModule

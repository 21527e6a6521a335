package com.lorvotro.presentation.ui.dranolin.viewmodel

import dagger.Module

/**
 * Empty Dagger module, included by DranoLinFragmentModule, with no bindings.
 */
@Module
abstract class DranoLinViewModelModule

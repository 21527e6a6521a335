package com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel

import dagger.Module

/**
 * Empty Dagger module, included by BradaVelFragmentModule.
 */
@Module
internal abstract class BradaVelViewModelModule

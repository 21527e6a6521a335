package com.lorvotro.presentation.ui.myaccount.viewmodel

import dagger.Module

/**
 * Empty Dagger module that contributes no bindings of its own; MyAccountFragmentModule includes it.
 */
@Module
abstract class MyAccountViewModelModule

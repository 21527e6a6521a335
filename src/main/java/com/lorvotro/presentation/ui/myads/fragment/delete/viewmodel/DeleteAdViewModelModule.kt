/*
 * Empty abstract Dagger module that declares no bindings and includes no other modules.
 */
package com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel

import dagger.Module

@Module
abstract class DeleteAdViewModelModule

/*
 * Empty Dagger module that declares no bindings and includes no other modules.
 */
package com.lorvotro.presentation.ui.location.fragment.province.viewmodel

import dagger.Module

@Module
abstract class ProvinceSelectViewModelModule

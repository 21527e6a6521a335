/*
 * Dagger module for the car verification dialog that declares no bindings itself; it only pulls in
 * the shared child-fragment module and the car verification ViewModel module.
 */
package com.lorvotro.presentation.ui.myads.fragment.verify.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel.CarVerificationViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, CarVerificationViewModelModule::class]
)
abstract class CarVerificationBottomSheetDialogModule

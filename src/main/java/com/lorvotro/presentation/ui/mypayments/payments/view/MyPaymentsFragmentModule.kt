/*
 * Dagger module for the payments list fragment. It adds no bindings of its own but includes the
 * base child fragment module and the payments view model module.
 */
package com.lorvotro.presentation.ui.mypayments.payments.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.mypayments.payments.viewmodel.MyPaymentsViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, MyPaymentsViewModelModule::class])
abstract class MyPaymentsFragmentModule

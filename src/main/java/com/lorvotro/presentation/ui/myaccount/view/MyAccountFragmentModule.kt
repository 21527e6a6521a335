/*
 * Dagger module with no bindings of its own; it only includes the base child-fragment and
 * my-account view-model modules.
 */
package com.lorvotro.presentation.ui.myaccount.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.myaccount.viewmodel.MyAccountViewModelModule
import dagger.Module

@Module(includes = [
    BaseChildFragmentModule::class,
    MyAccountViewModelModule::class])
abstract class MyAccountFragmentModule {
}

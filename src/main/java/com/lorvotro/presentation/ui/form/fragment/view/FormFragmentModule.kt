/*
 * Dagger module that adds no bindings itself and only combines the base child-fragment and form
 * view-model modules.
 */
package com.lorvotro.presentation.ui.form.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.form.fragment.viewmodel.FormViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, FormViewModelModule::class]
)
abstract class FormFragmentModule {


}

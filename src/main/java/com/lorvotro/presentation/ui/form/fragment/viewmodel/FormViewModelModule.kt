/*
 * Empty Dagger module that contributes no bindings.
 */
package com.lorvotro.presentation.ui.form.fragment.viewmodel

import dagger.Module

@Module
abstract class FormViewModelModule {


}

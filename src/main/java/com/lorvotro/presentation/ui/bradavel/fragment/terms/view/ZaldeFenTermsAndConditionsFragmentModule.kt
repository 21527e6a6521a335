/*
 * Dagger module for the terms fragment that adds no bindings of its own and only includes
 * BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.terms.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class ZaldeFenTermsAndConditionsFragmentModule {

}

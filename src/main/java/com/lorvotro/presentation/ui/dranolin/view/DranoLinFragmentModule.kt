/*
 * Dagger module without bindings of its own that combines BaseChildFragmentModule and
 * DranoLinViewModelModule.
 */
package com.lorvotro.presentation.ui.dranolin.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.dranolin.viewmodel.DranoLinViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, DranoLinViewModelModule::class])
abstract class DranoLinFragmentModule

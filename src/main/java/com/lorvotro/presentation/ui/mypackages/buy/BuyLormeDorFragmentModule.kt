/*
 * Dagger module for the buy fragment that only includes BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.mypackages.buy

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class]
)
abstract class BuyLormeDorFragmentModule {

}

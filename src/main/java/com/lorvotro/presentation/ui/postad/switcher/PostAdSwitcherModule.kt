/*
 * A Dagger module with no bindings of its own beyond those of BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.postad.switcher

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class]
)
abstract class PostAdSwitcherModule {

}

/*
 * Dagger module that declares no bindings itself and only includes BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.postad.fragment.result.success.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class PostAdSuccessFragmentModule {}

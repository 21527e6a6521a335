/*
 * Dagger module with no bindings of its own; it only includes BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.mychats.view.noservice

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class NoChatServiceDialogFragmentModule

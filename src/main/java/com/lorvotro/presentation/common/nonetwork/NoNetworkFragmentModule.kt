/*
 * Adds no bindings itself and only includes BaseChildFragmentModule's bindings for Dagger.
 */
package com.lorvotro.presentation.common.nonetwork

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class NoNetworkFragmentModule

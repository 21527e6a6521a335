/*
 * Dagger module for the legal screen that only includes the shared child-fragment bindings.
 */
package com.lorvotro.presentation.ui.legal

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
    ]
)
abstract class LegalFragmentModule

/*
 * Dagger module with no bindings of its own that includes CommonModule.
 */
package com.lorvotro.presentation

import com.lorvotro.presentation.common.CommonModule
import dagger.Module

@Module(includes = [CommonModule::class])
abstract class PresentationModule

/*
 * Dagger module whose only content is the bindings pulled in from ExecutionModule.
 */
package com.lorvotro.presentation.common

import com.lorvotro.presentation.common.executor.ExecutionModule
import dagger.Module

@Module(includes = [ExecutionModule::class])
internal abstract class CommonModule

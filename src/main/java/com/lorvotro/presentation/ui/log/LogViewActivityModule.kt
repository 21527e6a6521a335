/*
 * A Dagger module for the log activity that adds no bindings of its own and only includes
 * BaseActivityModule.
 */
package com.lorvotro.presentation.ui.log

import com.lorvotro.presentation.common.BaseActivityModule
import dagger.Module

@Module(includes = [BaseActivityModule::class])
abstract class LogViewActivityModule

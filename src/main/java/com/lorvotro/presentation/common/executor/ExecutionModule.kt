/*
 * Empty Dagger module in the executor package; it declares no bindings or providers.
 */
package com.lorvotro.presentation.common.executor

import dagger.Module

@Module
abstract class ExecutionModule {
}

/*
 * Empty abstract Dagger module with no bindings of its own.
 */
package com.lorvotro.data.executor

import dagger.Module

@Module
abstract class ExecutionModule

/*
 * Empty Dagger module; including it contributes no bindings.
 */
package com.lorvotro.data.datasource

import dagger.Module

@Module
abstract class SmartDataSourceModule

/*
 * Dagger module with no bindings of its own; it includes SmartDataSourceModule.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.SmartDataSourceModule
import dagger.Module

@Module(
    includes = [
        SmartDataSourceModule::class
    ]
)
abstract class RepositoryModule

/*
 * Gathers the network, execution, repository and decorator modules, so a component gets all these
 * data bindings by including this module.
 */
package com.lorvotro.data

import com.lorvotro.data.decorator.DecoratorModule
import com.lorvotro.data.executor.ExecutionModule
import com.lorvotro.data.network.NetworkModule
import com.lorvotro.data.repository.RepositoryModule

import dagger.Module

@Module(
    includes = [
        NetworkModule::class,
        ExecutionModule::class,
        RepositoryModule::class,
        DecoratorModule::class
    ]
)
abstract class DataModule

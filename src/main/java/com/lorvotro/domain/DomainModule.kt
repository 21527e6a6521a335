/*
 * An empty abstract Dagger module that declares no bindings or providers.
 */
package com.lorvotro.domain

import dagger.Module

@Module
abstract class DomainModule

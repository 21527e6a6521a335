/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package com.lorvotro.data.decorator

import dagger.Module

@Module
abstract class DecoratorModule

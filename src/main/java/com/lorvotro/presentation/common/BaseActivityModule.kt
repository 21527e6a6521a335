/*
 * Empty abstract Dagger module that declares no bindings of its own.
 */
package com.lorvotro.presentation.common

import dagger.Module

@Module
abstract class BaseActivityModule

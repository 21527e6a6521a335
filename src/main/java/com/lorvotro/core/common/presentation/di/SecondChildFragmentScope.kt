/*
 * Declares a runtime-retained javax.inject scope annotation; bindings marked with it share one
 * instance per scoped component.
 */
package com.lorvotro.core.common.presentation.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SecondChildFragmentScope

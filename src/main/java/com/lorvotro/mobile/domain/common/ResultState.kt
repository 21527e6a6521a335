package com.lorvotro.mobile.domain.common

/**
 * The outcome of a use case that the older sign-in screens observe: a value, or the error that
 * stopped it (used by the login and verify view models and fragments).
 */
sealed class ResultState<out T>

class ResultSuccess<out T>(val data: T) : ResultState<T>()

class ResultError(val error: Throwable) : ResultState<Nothing>()

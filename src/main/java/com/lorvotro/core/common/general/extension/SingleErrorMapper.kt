package com.lorvotro.core.common.general.extension

import app.error.ErrorMapper
import retrofit2.HttpException

// Rethrows the error as the app's error type, with the HTTP error body when there is one.
internal object SingleErrorMapper : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Null for non-HTTP errors, and reading the body consumes it, so it can be read only once.
        val errorJson = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw ErrorMapper.toErrorThrowable(errorJson, throwable)
    }
}

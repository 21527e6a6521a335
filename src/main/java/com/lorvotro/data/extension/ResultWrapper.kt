package com.lorvotro.data.extension

import com.microsoft.clarity.hs.a
import com.microsoft.clarity.hs.f
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.hs.z
import com.lorvotro.common.error.ErrorHandler
import retrofit2.HttpException

/**
 * The four wrappers below all convert errors through this one call.
 */
internal fun Throwable.convertError(bodyError: String?) =
    ErrorHandler.convert(this, bodyError)

// Each error handler throws the error converted by ErrorHandler, using the HTTP error body if there is one.
fun a.onErrorCompletable(): a {
    return j { throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        // bodyError is null unless the error is an HttpException with an error body. string()
        // consumes that body, so it can be read only once.
        throw throwable.convertError(bodyError)
    }
}

fun <T> f<T>.onErrorFlowable(): f<T> {
    return d { throwable: Throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

fun <T> q<T>.onErrorObservable(): q<T> {
    return this.doOnError { throwable: Throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

fun <T> z<T>.onErrorSingle(): z<T> {
    return h { throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

/*
 * Extension functions that make RxJava Completable, Flowable, Observable and Single sources fail
 * with the error produced by ErrorHandler.convert instead of the raw throwable. When the failure
 * is a Retrofit HttpException, the response's error body text goes along to the converter. The
 * wrap* functions just delegate to the matching onError* function.
 */
package com.lorvotro.data.extension

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import com.lorvotro.common.error.ErrorHandler
import retrofit2.HttpException

/**
 * bodyError is null for non-HTTP failures or when the response or its error body is missing.
 */
internal fun Throwable.convertError(bodyError: String?) =
    ErrorHandler.convert(this, bodyError)

// Each error handler throws the error converted by ErrorHandler, using the HTTP error body if there is one.
fun Completable.onErrorCompletable(): Completable {
    // The lambda throws instead of returning a fallback source, so the stream still ends in an
    // error, now the converted one; errorBody().string() consumes the body, so it can be read only
    // once.
    return onErrorResumeNext { throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

fun <T> Flowable<T>.onErrorFlowable(): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

fun <T> Observable<T>.onErrorObservable(): Observable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

fun <T> Single<T>.onErrorSingle(): Single<T> {
    return onErrorResumeNext { throwable ->
        val bodyError = (throwable as? HttpException)?.response()?.errorBody()?.string()
        throw throwable.convertError(bodyError)
    }
}

/** The wrap* calls of the data sources: the source with its errors converted as above. */
fun Completable.wrapCompletable(): Completable = onErrorCompletable()

fun <T> Flowable<T>.wrapFlowable(): Flowable<T> = onErrorFlowable()

fun <T> Observable<T>.wrapObservable(): Observable<T> = onErrorObservable()

fun <T> Single<T>.wrapSingle(): Single<T> = onErrorSingle()

/**
 * Behaves exactly like wrapSingle.
 */
fun <T> Single<T>.wrapSingleResult(): Single<T> = onErrorSingle()

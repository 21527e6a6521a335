/*
 * apply passes the upstream Observable straight to the wrapped lambda, so with compose the lambda
 * alone defines the downstream chain.
 */
package com.lorvotro.data.datasource.staticdata

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Wraps a function as an [ObservableTransformer].
 */
class RxFunctionTransformer<T : Any, R : Any>(
    private val function: (Observable<T>) -> ObservableSource<R>
) : ObservableTransformer<T, R> {

    override fun apply(observable: Observable<T>): ObservableSource<R> {
        return function(observable)
    }

}

package com.lorvotro.mobile.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap as switchMapLiveData

/**
 * The LiveData transformations the older login view model chains.
 */
object LiveDataTransformer {

    /** Passes a value on only when it differs from the one before. */
    fun <T> distinct(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    /** Each new value of [source] picks the LiveData that the result follows from then on. */
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>): LiveData<Y> =
        source.switchMapLiveData(transform)
}

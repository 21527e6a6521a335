package com.lorvotro.mobile.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as mapLiveData
import androidx.lifecycle.switchMap

/**
 * Each value of this LiveData mapped by [transform] (used by the older verify view
 * model).
 */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = mapLiveData(transform)

/** Follows the LiveData that this one holds last. */
fun <T> LiveData<out LiveData<T>>.flatten(): LiveData<T> = switchMap { it }

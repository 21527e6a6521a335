package com.lorvotro.mobile.common.extensions

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations

/**
 * Each new value of this LiveData picks the LiveData that the result follows from then on
 * (used by the category tier's view model).
 */
fun <X, Y> LiveData<X>.switchMap(transform: (X?) -> LiveData<Y>): LiveData<Y> =
        Transformations.switchMap(this) { transform(it) }

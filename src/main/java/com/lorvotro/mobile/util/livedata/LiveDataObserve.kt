package com.lorvotro.mobile.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands each non-null value of [liveData] to [action] while this owner is started (used by
 * its callers, the older login and verify fragments).
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this, Observer { value -> value?.let(action) })
}

package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 *
 * An [Observer] on the [LiveData] that passes each value to the given [callback].
 * With kind 0 the [callback] returns true if it should unsubscribe from the LiveData,
 * false otherwise; with any other kind it unsubscribes after the first value.
 *
 */
class LiveDataObserver<T>(private val callback: Function1<*, *>, val liveData: LiveData<T>, private val kind: Int) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(result: T) {
        when (this.kind) {
            0 -> {
                // With kind 0, the observer stays attached until the callback returns true.
                val completed = (this.callback as (T) -> Boolean)(result)
                if (completed) {
                    this.liveData.removeObserver(this)
                }
            }
            else -> {
                (this.callback as ((T) -> Unit))(result)
                // Removed after the first value, so later values never reach the callback.
                this.liveData.removeObserver(this)
            }
        }
    }
}

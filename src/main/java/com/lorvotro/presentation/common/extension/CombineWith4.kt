/*
 * Handles updates of the middle source: its new value is placed between the first and third
 * sources' current values in the combiner call.
 */
package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

private class CombineWith4(
    private val source: LiveData<Any?>,
    private val third: LiveData<Any?>,
    private val result: MediatorLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Nothing is posted while either other value is null.
        source.value?.let { secToResValue ->
            third.value?.let { thiToResValue ->
                result.postValue(combiner(secToResValue, it, thiToResValue))
            }
        }
    }
}

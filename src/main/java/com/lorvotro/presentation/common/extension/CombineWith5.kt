/*
 * Handles updates of the last source: its new value becomes the combiner's third argument, after
 * the first and second sources' current values.
 */
package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

private class CombineWith5(
    private val source: LiveData<Any?>,
    private val second: LiveData<Any?>,
    private val result: MediatorLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Nothing is posted while either other value is null.
        source.value?.let { secToResValue ->
            second.value?.let { thiToResValue ->
                result.postValue(combiner(secToResValue, thiToResValue, it))
            }
        }
    }
}

/*
 * Handles updates of the first of three sources: its new value becomes the combiner's first
 * argument, and the combined result is posted.
 */
package com.lorvotro.presentation.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

private class CombineWith3(
    private val second: LiveData<Any?>,
    private val third: LiveData<Any?>,
    private val result: MediatorLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Nothing is emitted until both other sources hold non-null values.
        second.value?.let { secondValue ->
            third.value?.let { thirdValue ->
                result.postValue(combiner(it, secondValue, thirdValue))
            }
        }
    }
}

/*
 * Acts as one source's observer in a LiveData zip: it records the latest value in slot i of the
 * shared list and pushes zipper's result into thisApply.
 */
package com.lorvotro.common.util

import androidx.lifecycle.MediatorLiveData
import io.reactivex.functions.Function

class ZipInlinedArrayObserver1(
    private val lastItems: MutableList<in Any?>,
    private val i: Int,
    private val thisApply: MediatorLiveData<Any>,
    private val zipper: Function<Array<Any>, *>
) : (Any?) -> Unit {


    override fun invoke(it: Any?) {
        lastItems[i] = it

        val renewedItems = listOf(*lastItems.toTypedArray())

        // This check passes only when the non-null count equals the size, meaning every slot holds
        // a value; from then on, each update to any slot emits again.
        if (renewedItems.count { it != null } == renewedItems.size) {
            thisApply.value = zipper.apply(renewedItems.map { it!! }.toTypedArray())
        }
    }
}

/*
 * Acts as one source's observer in a LiveData zip: it stores the latest value in slot i of the
 * shared lastItems list and emits the zipped result whenever every slot is non-null.
 */
package com.lorvotro.common.util

import androidx.lifecycle.MediatorLiveData
import io.reactivex.functions.Function

class ZipArrayObserver(
    private val lastItems: MutableList<in Any?>,
    private val i: Int,
    private val thisApply: MediatorLiveData<Any>,
    private val zipper: Function<Array<Any>, *>
) : (Any?) -> Unit {


    override fun invoke(it: Any?) {
        lastItems[i] = it
        val renewedItems = listOf(*lastItems.toTypedArray())

        // Once all slots are filled, each later update to any slot emits again, while a null in
        // any slot holds output back; setting value must happen on the main thread.
        if (renewedItems.all { it != null }) {
            thisApply.value = zipper.apply(renewedItems.map { it!! }.toTypedArray())
        }
    }
}

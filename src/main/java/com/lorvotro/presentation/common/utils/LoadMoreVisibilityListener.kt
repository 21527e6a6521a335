/*
 * Calls onLoadMore when an item close to the end of a list of more than 20 items becomes visible;
 * the shared BooleanRef gates it, so the callback fires once until the caller sets the flag back
 * to true.
 */
package com.lorvotro.presentation.common.utils

import com.lorvotro.presentation.common.util.EpoxyItem
import kotlin.jvm.internal.Ref

class LoadMoreVisibilityListener(
    private val items: List<EpoxyItem>,
    private val position: Int,
    private val threshold: Int,
    private val loadPending: Ref.BooleanRef,
    private val onLoadMore: () -> Unit
) : Function1<EpoxyItem.ItemVisibilityState, Unit> {
    override fun invoke(p1: EpoxyItem.ItemVisibilityState) {
        // e.g. 30 items, position 27, threshold 5: 30 - 27 = 3 < 5, so the item counts as near the
        // end.
        if (items.size - position < threshold) {
            // Loading more only starts once the list holds more than 20 items
            if (items.size > 20 && p1 == EpoxyItem.ItemVisibilityState.VISIBLE) {
                if (loadPending.element) {
                    loadPending.element = false
                    onLoadMore.invoke()
                }
            }
        }
    }

}

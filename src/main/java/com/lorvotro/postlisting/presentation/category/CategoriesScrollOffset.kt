/*
 * Approximates the list's scroll distance in pixels as a () -> Int whose value is read fresh on
 * each call.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class CategoriesScrollOffset(
    private val listState: LazyListState,
    private val headerHeightPx: MutableState<Int>
) : Function0<Int> {
    override operator fun invoke(): Int {
        val firstVisibleItemIndex: Int = listState.firstVisibleItemIndex
        val firstVisibleItemScrollOffset: Int = listState.firstVisibleItemScrollOffset

        // Each item before the first visible one is treated as one header height tall: a header of
        // 100, index 2 and offset 30 gives 230.
        return headerHeightPx.value * firstVisibleItemIndex + firstVisibleItemScrollOffset
    }
}

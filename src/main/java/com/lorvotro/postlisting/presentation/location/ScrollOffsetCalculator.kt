package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Scroll Offset Calculator
 *
 * Approximates the scroll offset from the first visible item and the header height.
 */
internal class ScrollOffsetCalculator(
    private val listState: LazyListState,
    private val headerHeightPx: MutableState<Int>
) : () -> Int {

    override operator fun invoke(): Int {
        // Every item before the first visible one counts as one header height. For example, index
        // 2, header 120 px and offset 30 px give 270.
        return listState.firstVisibleItemIndex * headerHeightPx.value +
               listState.firstVisibleItemScrollOffset
    }
}

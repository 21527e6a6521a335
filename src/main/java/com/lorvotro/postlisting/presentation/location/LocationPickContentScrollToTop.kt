/*
 * Jumps the list to its first item without animation; it suspends, so call it from a coroutine.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LocationPickContentScrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}

package com.lorvotro.postlisting.presentation.category

import androidx.compose.foundation.lazy.LazyListState

/** Suspend, scrolls list to top. */
suspend fun scrollListToTop(listState: LazyListState) = listState.scrollToItem(0)

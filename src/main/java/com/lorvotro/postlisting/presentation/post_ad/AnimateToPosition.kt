/*
 * Animates the ScrollState to the given value, passed straight to animateScrollTo as a scroll
 * offset.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.ScrollState

suspend fun ScrollState.animateToPosition(itemPosition: Int) {
    animateScrollTo(
        value = itemPosition,
    )
}

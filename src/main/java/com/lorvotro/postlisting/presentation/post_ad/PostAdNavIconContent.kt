/*
 * Composable wrapper that renders the navigation icon and passes onBack as its click handler.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable

class PostAdNavIconContent(
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        PostAdNavIcon(
            onClick = onBack,
        )
    }
}

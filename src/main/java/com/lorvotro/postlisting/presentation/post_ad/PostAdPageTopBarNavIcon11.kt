/*
 * Composable wrapper that renders PostAdNavIcon and hands it the stored onBack callback.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable

internal class PostAdPageTopBarNavIcon11(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke()  {
        PostAdNavIcon(onBack)
    }
}

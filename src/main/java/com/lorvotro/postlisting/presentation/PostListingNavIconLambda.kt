/*
 * Wraps an onBack handler as a composable lambda that renders PostListingNavIcon with it.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable

internal class PostListingNavIconLambda(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PostListingNavIcon(onBack)
    }

}

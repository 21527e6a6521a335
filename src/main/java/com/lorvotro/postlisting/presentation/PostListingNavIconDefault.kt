/*
 * Binds a back callback to PostListingNavIcon as a function object usable as nav icon content.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable

class PostListingNavIconDefault(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PostListingNavIcon(onBack)
}

package com.lorvotro.postlisting.presentation.post_ad

/**
 * Wraps RenderLegalTextItem as a no-argument function that keeps the navigation callback.
 */
class RenderLegalTextItemContent(
    private val onNavigateToLegal: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RenderLegalTextItem(onNavigateToLegal)
    }
}

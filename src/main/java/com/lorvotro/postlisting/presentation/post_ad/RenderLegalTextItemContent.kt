/*
 * Holds a legal-page navigation callback and passes it to RenderLegalTextItem when composed.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable

class RenderLegalTextItemContent(
    private val onNavigateToLegal: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RenderLegalTextItem(onNavigateToLegal)
    }
}

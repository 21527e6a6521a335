package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.Modifier
import attributes.AttributeViewItem

/**
 * No-argument wrapper that draws RenderTextViewItem with the modifier and attribute given here.
 */
class RenderTextViewItemContent(
    private val modifier: Modifier,
    private val attribute: AttributeViewItem
) : () -> Unit {
    override fun invoke() {
        RenderTextViewItem(
            modifier = modifier,
            attribute = attribute
        )
    }
}

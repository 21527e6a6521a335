/*
 * Packages a modifier and an attribute into a composable function object that renders them through
 * RenderTextViewItem, passing the attribute as item.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import attributes.AttributeViewItem

class RenderTextViewItemContent(
    private val modifier: Modifier,
    private val attribute: AttributeViewItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RenderTextViewItem(
            modifier = modifier,
            item = attribute
        )
    }
}

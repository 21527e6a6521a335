/*
 * Packages the arguments for RenderSelectionButtonItem into a composable function object, so the
 * call can be passed around as a value and run later.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import attributes.AttributeViewItem
import app.postlisting.attribute.AttributeOptionItem

class RenderSelectionButtonItemContent(
    private val modifier: Modifier,
    private val attribute: AttributeViewItem,
    private val value: String,
    private val errorText: String,
    private val onClick: (AttributeOptionItem) -> Unit
) : @Composable () -> Unit {
    /**
     * Each field goes to the parameter of the same name; nothing is changed on the way.
     */
    @Composable
    override fun invoke() {
        RenderSelectionButtonItem(
            modifier = modifier,
            attribute = attribute,
            value = value,
            errorText = errorText,
            onClick = onClick
        )
    }
}

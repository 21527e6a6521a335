/*
 * Packages a switch row's arguments into a composable function object that calls RenderSwitchItem
 * when it is invoked.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import attributes.AttributeViewItem

class RenderSwitchItemContent(
    private val modifier: Modifier,
    private val attribute: AttributeViewItem,
    private val value: Boolean,
    private val errorText: String,
    private val onCheckedChange: (Boolean) -> Unit
) : @Composable () -> Unit {
    /**
     * The stored attribute and value are passed under the callee's parameter names item and
     * checked.
     */
    @Composable
    override fun invoke() {
        RenderSwitchItem(
            modifier = modifier,
            item = attribute,
            checked = value,
            errorText = errorText,
            onCheckedChange = onCheckedChange
        )
    }
}

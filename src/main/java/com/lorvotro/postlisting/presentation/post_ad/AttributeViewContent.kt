/*
 * Holds one attribute together with its filled value, an optional error message, the position
 * callback and the action sink. When invoked as a composable, it renders AttributeView with all of
 * them passed through unchanged.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import attributes.AttributeViewItem
import attributes.FilledAttributeViewItem

class AttributeViewContent(
    private val attribute: AttributeViewItem,
    private val filledItem: FilledAttributeViewItem,
    private val error: String?,
    private val onItemPositioned: (key: String, coordinates: LayoutCoordinates) -> Unit,
    private val submitAction: (PostAdAction) -> Unit,
) {

    @Composable
    operator fun invoke() {
        AttributeView(
            attribute = attribute,
            filledItem = filledItem,
            error = error,
            onItemPositioned = onItemPositioned,
            submitAction = submitAction,
        )
    }
}

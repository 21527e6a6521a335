/*
 * Binds one option item to a click callback, turning a handler that takes an item into one that
 * takes no arguments.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeOptionItem

class RenderSelectionButtonItemOptionClick(
    private val onClick: (AttributeOptionItem) -> Unit,
    private val item: AttributeOptionItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}

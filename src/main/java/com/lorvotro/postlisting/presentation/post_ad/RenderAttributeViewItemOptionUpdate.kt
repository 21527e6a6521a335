/*
 * Converts a chosen AttributeOptionItem into an OptionValueItem that carries the option's id and
 * title, then forwards it once to the attribute update callback.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeOptionItem
import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.OptionValueItem

internal class RenderAttributeViewItemOptionUpdate(
    private val updateAttributeAction: (AttributeUpdate) -> Unit
) : (AttributeOptionItem) -> Unit {
    override fun invoke(option: AttributeOptionItem) {
        updateAttributeAction(OptionValueItem(option.id, option.title))
    }
}

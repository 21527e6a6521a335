/*
 * Adapts a plain Boolean callback to the attribute update callback: every value, true or false, is
 * wrapped in a BooleanAttributeUpdate and forwarded once.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.BooleanAttributeUpdate

private class RenderAttributeViewItemBooleanUpdate3(
    private val updateAttributeAction: (AttributeUpdate) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        updateAttributeAction(BooleanAttributeUpdate(value))
    }
}

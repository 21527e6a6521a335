/*
 * Turns each Boolean it receives into a BooleanAttributeUpdate and passes it straight to
 * updateAttributeAction, so a (Boolean) -> Unit slot can drive attribute updates.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.BooleanAttributeUpdate

private class RenderAttributeViewItemBooleanUpdate4(
    private val updateAttributeAction: (AttributeUpdate) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        updateAttributeAction(BooleanAttributeUpdate(value))
    }
}

/*
 * An option-click handler that ignores its argument, for use where a selection should have no
 * effect.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeOptionItem

object RenderSelectionButtonItemNoOp : (AttributeOptionItem) -> Unit {
    override fun invoke(attributeOptionItem: AttributeOptionItem) {}
}

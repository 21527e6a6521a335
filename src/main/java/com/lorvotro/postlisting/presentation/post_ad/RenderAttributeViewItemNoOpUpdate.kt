/*
 * A single shared attribute update callback that ignores every update it receives.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeUpdate

private object RenderAttributeViewItemNoOpUpdate : (AttributeUpdate) -> Unit {
    override fun invoke(update: AttributeUpdate) = Unit
}

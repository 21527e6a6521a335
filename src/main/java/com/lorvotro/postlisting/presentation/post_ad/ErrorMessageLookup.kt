/*
 * Function object that returns, for a static attribute, whatever placeholder
 * formManager.getPlaceholder gives, possibly null.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.StaticAttributeItem

internal class ErrorMessageLookup(private val model: PostAdViewModel) :
    (StaticAttributeItem) -> String? {
    override fun invoke(attribute: StaticAttributeItem): String? = model.formManager.getPlaceholder(attribute)
}

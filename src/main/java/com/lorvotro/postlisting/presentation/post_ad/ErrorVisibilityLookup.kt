/*
 * Function object that answers, for a static attribute, whether the view model's formManager
 * reports it enabled.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.StaticAttributeItem

internal class ErrorVisibilityLookup(private val model: PostAdViewModel) :
    (StaticAttributeItem) -> Boolean {
    override fun invoke(attribute: StaticAttributeItem): Boolean =
        model.formManager.isAttributeEnabled(attribute)
}

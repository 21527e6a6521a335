/*
 * Effect that asks the page to open option list attributeOptions for attributeId.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.listing.model.AttributeOption

data class OptionSelectionNavigation(
    val title: String,
    val attributeId: String,
    val attributeOptions: List<AttributeOption>
) : PostAdEffect()

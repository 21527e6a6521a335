package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeOptionItem

/**
 * The option picked for the field with attributeId.
 */
data class AttributeOptionResult(val attributeId: String, val option: AttributeOptionItem) : PostAdAction2

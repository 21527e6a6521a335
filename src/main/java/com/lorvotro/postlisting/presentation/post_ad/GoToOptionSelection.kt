package com.lorvotro.postlisting.presentation.post_ad

/**
 * Effect that opens option selection for the attribute with attributeId.
 */
data class GoToOptionSelection(
    val title: String,
    val attributeId: String,
    val attributeOptions: List<AttributeOption>
) : PostAdEffect()

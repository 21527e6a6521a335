package com.lorvotro.domain.entity.ad

import com.lorvotro.domain.entity.ListStickyObject

/**
 * @param nativeAdObject the [NativeAdObject] shown by this item
 * @param serpIndex position of the item in the search results
 */
data class NativeAdItemObject(
    val nativeAdObject: NativeAdObject?,
    val serpIndex: Int,
    override val isSticky: Boolean = false
) : ListStickyObject

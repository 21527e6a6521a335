/*
 * Rebuilds an item with isSticky forced to false, passing on the same attributes list reference.
 */
package com.lorvotro.domain.entity.serp.topfilter

fun SerpTopFilterItemObject.copy() = SerpTopFilterItemObject(
    id = id,
    title = title,
    analyticsKey = analyticsKey,
    popupTitle = popupTitle,
    attributes = attributes,
    type = type,
    isSticky = false
)

/*
 * Carries a button's title, icon and url, plus an optional badge and event name. isSticky
 * implements ListStickyObject and defaults to false.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.AdBadgeObject
import com.lorvotro.domain.entity.ListStickyObject

data class ActionButtonObject(
    val title: String,
    val icon: String,
    val url: String, val badgeObject: AdBadgeObject?,
    val eventName: String?,
    override val isSticky: Boolean = false
) : ListStickyObject

/*
 * Groups ads under a required title and icon as one list item that is also Serializable.
 */
package com.lorvotro.domain.entity.ad

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.ListStickyObject
import java.io.Serializable

/**
 * A null ads list stays distinct from an empty one.
 */
data class VitrinAdsObject(
    val title: String,
    val icon: String,
    val ads: List<AdObject>?,
    override val isSticky: Boolean = false
) : ListStickyObject, Serializable

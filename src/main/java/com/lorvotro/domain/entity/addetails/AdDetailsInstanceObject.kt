/*
 * Bundles the values used to open ad details as one Serializable object; every field except from
 * defaults to null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

import java.io.Serializable
import java.util.Arrays

data class AdDetailsInstanceObject(
    val from: Int?,
    val adObject: AdObject? = null,
    val ads: Array<SummaryObject>? = null,
    val selectedTabAttributeId: Long? = null,
    val filterObject: SerpFilterObject? = null,
    val queryKey: String? = null
) : Serializable {
    /**
     * A data class toString prints an array by identity, so Arrays.toString is used here to list
     * the ads' contents.
     */
    override fun toString(): String = "AdDetailsInstanceObject(from=$from, adObject=$adObject, ads=${Arrays.toString(
        ads)}, selectedTabAttributeId=$selectedTabAttributeId, filterObject=$filterObject, queryKey=$queryKey)"
}

/*
 * Holds one batch item's feature details and converts it to and from BatchItemObject. Both mapping
 * functions copy the ten constructor values unchanged, then set the two body properties
 * afterwards, pairing selected with isSelected and listingId with parentId.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class BatchItemDetailObject(
    val count: Int?,
    val enabled: Boolean?,
    val featureSlug: String?,
    val featureSubtitle: String?,
    val featureTitle: String?,
    val featureType: String?,
    var remaining: Int?,
    val trumpetSlug: String?,
    val trumpetType: String?,
    val image: String?
) : DomainObject, Serializable {
    /**
     * Declared in the body, so these are left out of the generated equals, hashCode, toString and
     * copy: two items that differ only in selection or listing compare equal.
     */
    var selected: Boolean = false
    var listingId: Long? = null
}

fun BatchItemDetailObject.map(): BatchItemObject {
    val batchItem = BatchItemObject(
        count = count,
        enabled = enabled,
        featureSlug = featureSlug,
        featureSubtitle = featureSubtitle,
        featureTitle = featureTitle,
        featureType = featureType,
        remaining = remaining,
        trumpetSlug = trumpetSlug,
        trumpetType = trumpetType,
        image = image,
    )
    // Set after construction because the BatchItemObject constructor call passes only the ten
    // shared values.
    batchItem.parentId = listingId
    batchItem.isSelected = selected
    return batchItem
}

fun BatchItemObject.mapTo(): BatchItemDetailObject {
    val batchItem = BatchItemDetailObject(
        count = count,
        enabled = enabled,
        featureSlug = featureSlug,
        featureSubtitle = featureSubtitle,
        featureTitle = featureTitle,
        featureType = featureType,
        remaining = remaining,
        trumpetSlug = trumpetSlug,
        trumpetType = trumpetType,
        image = image,
    )
    batchItem.selected = isSelected
    batchItem.listingId = parentId
    return batchItem
}

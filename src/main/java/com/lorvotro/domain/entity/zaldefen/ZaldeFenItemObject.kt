/*
 * Holds one item's display, price and grouping data as a serializable DomainObject; price, options
 * and state stay mutable.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ZaldeFenItemObject(
    val id: Int,
    val title: String,
    val description: String,
    val image: String?,
    val moreInfo: String?,
    var price: Long?,
    val sortOrder: Int,
    val groupTitle: String?,
    val groupId: Int?,
    val analyticsKey: String,
    val info: DialogObject?,
    var options: List<DomainObject>?,
    val optionsTitle: String?,
    var state: Boolean = false,
    val interactive: Boolean,
    val enabled: Boolean? = true,
    val remaining: Int?
) : Serializable, DomainObject {
    /**
     * Set from id when constructed: id 5 gives "paid_feature_5".
     */
    val type: String = "paid_feature_$id"
    /**
     * Keeps price as it was at construction, so later writes to price leave this unchanged.
     */
    val realPrice: Long? = price
}

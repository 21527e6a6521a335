/*
 * Describes a purchasable limit option with a plain variant and a with-bump variant, plus mutable
 * selection flags, and turns the chosen variant into a MandatoryItemObject.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class AdLimitObject(
    val id: Long?,
    val title: String,
    val description: String,
    val price: String,
    val analyticsKey: String,
    val info: AdLimitInfoObject?,
    val idWithBump: Long?,
    val titleWithBump: String?,
    val descriptionWithBump: String?,
    val infoWithBump: AdLimitInfoObject?,
    val remaining: Int?,
    val priceWithBump: Long?,
    val remainingWithBump: Int?
) : DomainObject, Serializable {
    /**
     * Starts true only when analyticsKey is exactly "listingLimit"; as a body property it is left
     * out of equals, hashCode and copy.
     */
    var selected: Boolean = analyticsKey == "listingLimit"
    var withBumpSelected: Boolean = true

    fun mapToCheckoutItemObject(withBump: Boolean = false): MandatoryItemObject {
        // Missing values become 0L, so withBump with a null idWithBump gives id 0.
        val id = if (withBump) idWithBump ?: 0L else id ?: 0L
        val title = if (withBump) titleWithBump ?: "" else title
        // An unparsable price falls back to zero
        val price = try {
            if (withBump) {
                priceWithBump ?: 0L
            } else {
                // Text such as "12.5" makes toLong throw, and the catch turns that into 0.
                price.toLong()
            }
        } catch (ignored: Exception) {
            0L
        }

        return MandatoryItemObject(
            id,
            title,
            price
        )
    }
}

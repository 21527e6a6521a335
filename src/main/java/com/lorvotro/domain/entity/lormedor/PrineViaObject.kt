/*
 * Holds a package's prices and feature items, plus mutable selection, VAT and ad id state.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class PrineViaObject(
        val code: String?,
        val name: String?,
        val description: String?,
        val price: Long?,
        val discountedPrice: Long?,
        val discountPercent: Int?,
        val prineViaItems: List<PrineViaItemObject>
) : DomainObject, Serializable {

    var isSelected = false
    var vat: Double? = 0.0
    var adId: Long = 0

    /**
     * discountedPrice wins unless it is null or 0, else price.orZero(); price 500 with
     * discountedPrice 0 pays 500.
     */
    val payPrice: Long
        get() = if (discountedPrice != null && discountedPrice != 0L) {
            discountedPrice
        } else {
            price.orZero()
        }

    fun updateSelectedStatus(packageCode: String?) {
        // Null equals null, so a null packageCode selects a package with no code.
        isSelected = this.code == packageCode
    }
}

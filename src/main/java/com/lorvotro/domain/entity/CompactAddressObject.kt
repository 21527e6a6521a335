/*
 * Holds address parts and renders them as one line.
 */
package com.lorvotro.domain.entity

import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import java.io.Serializable

data class CompactAddressObject(
    var address: String?,
    var plaque: String?,
    var unit: String?,
    val postalCode: String?
) : Serializable {

    /**
     * Adds address, plaque and unit only when non-empty, labels plaque and unit, and joins them
     * with a Persian comma; postalCode is left out, and if all parts are empty the result is an
     * empty string.
     */
    override fun toString(): String {
        val items = mutableListOf<String>()
        if (address.isNotNullOrEmpty()) {
            items.add(address.orEmpty())
        }
        if (plaque.isNotNullOrEmpty()) {
            items.add("پلاک $plaque")
        }
        if (unit.isNotNullOrEmpty()) {
            items.add("واحد $unit")
        }
        return items.joinToString("، ")
    }
}

/*
 * A single suggested price that the user can mark as selected.
 */
package com.lorvotro.domain.entity.paymentway

import com.lorvotro.domain.entity.DomainObject

data class SuggestedPriceObject(
    val price: Long
) : DomainObject {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isSelected: Boolean = false
}

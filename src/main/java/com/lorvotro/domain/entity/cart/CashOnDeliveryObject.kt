/*
 * Wraps one nullable description, so readers must handle a missing value.
 */
package com.lorvotro.domain.entity.cart

data class CashOnDeliveryObject(
    var description: String?
)

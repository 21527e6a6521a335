/*
 * Pairs a clicked contact value with the kind of contact.
 */
package com.lorvotro.domain.entity.shops

data class ShopContactClickedObject(
        val contact: String,
        val type: ShopContactClickedType
)

/*
 * Holds one entry's identifiers, display strings, enabled and default flags, a remaining count, a
 * type and modal details.
 */
package com.lorvotro.promotion.api

data class BradaVelItem(
    val uId: String,
    val id: Int,
    val title: String,
    val description: String,
    val key: String,
    val icon: String,
    val enabled: Boolean,
    val default: Boolean,
    val remaining : Int,
    val type: BradaVelItemType,
    val modalDetails: BradaVelModalDetails,
)

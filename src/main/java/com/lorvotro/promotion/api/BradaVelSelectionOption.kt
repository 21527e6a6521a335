/*
 * Immutable option data: identifiers, display texts, an integer price, keys, three boolean flags
 * and a remaining count.
 */
package com.lorvotro.promotion.api

data class BradaVelSelectionOption(
    val uId: String,
    val id: Int,
    val title: String,
    val description: String,
    val price: Int,
    val key: String,
    val analyticsKey: String,
    val enabled: Boolean,
    val selected: Boolean,
    val default: Boolean,
    val remaining: Int
)

/*
 * One price band between from and to, with optional display fields.
 */
package com.lorvotro.common.analytics.entity.galvelio

data class PriceRange(
    val color: String?,
    val from: Long,
    val to: Long,
    val icon: String?,
    val label: String?
)

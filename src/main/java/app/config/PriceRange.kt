package app.config

import J0.c

/**
 * from and to are required Longs; only color, icon and label may be null.
 */
data class PriceRange(
    @c("color")
    val color: String?,
    @c("from")
    val from: Long,
    @c("to")
    val to: Long,
    @c("icon")
    val icon: String?,
    @c("label")
    val label: String?
)

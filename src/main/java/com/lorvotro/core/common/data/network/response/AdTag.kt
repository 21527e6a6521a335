package com.lorvotro.core.common.data.network.response

/**
 * All three fields are required non-null strings with no defaults.
 */
data class AdTag(
    @J0.c("label") val label: String,
    @J0.c("icon") val icon: String,
    @J0.c("color") val color: String
)

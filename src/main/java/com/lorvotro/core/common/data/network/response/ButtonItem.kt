package com.lorvotro.core.common.data.network.response

/**
 * Both fields are mutable; changing either changes equals and hashCode results.
 */
data class ButtonItem(
    @J0.c("link") var link: String,
    @J0.c("title") var title: String
)

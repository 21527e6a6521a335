package com.lorvotro.core.common.data.network.response

/**
 * Both fields default to null, so ContactSupport() builds an empty instance.
 */
data class ContactSupport(
    @J0.c("buttons") val buttons: List<ButtonItem>? = null,
    @J0.c("message") val message: String? = null
)

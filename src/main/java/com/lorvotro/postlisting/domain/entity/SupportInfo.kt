/*
 * Serializable value pairing optional buttons with an optional message, both null by default.
 */
package com.lorvotro.postlisting.domain.entity

import java.io.Serializable

data class SupportInfo(
    val buttons: List<ButtonItem>? = null,
    val message: String? = null
) : Serializable

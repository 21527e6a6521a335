/*
 * Optional buttons and message, both defaulting to null, in a Serializable data class.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class IapObject(
    val buttons: List<ButtonItemObject>? = null,
    val message: String? = null
) : Serializable

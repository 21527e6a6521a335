/*
 * A serializable payment action with nullable type, text and url fields.
 */
package com.lorvotro.core.common.domain.entity

import java.io.Serializable

data class PrimaryPaymentAction(
    val type: String?,
    val text: String?,
    val url: String?
) : Serializable

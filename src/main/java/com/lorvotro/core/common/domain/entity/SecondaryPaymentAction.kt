/*
 * Like the primary action, but with only nullable type and text.
 */
package com.lorvotro.core.common.domain.entity

import java.io.Serializable

data class SecondaryPaymentAction(
    val type: String?,
    val text: String?
) : Serializable

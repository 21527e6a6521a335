/*
 * Secondary payment action with nullable type and text, and no url.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import java.io.Serializable

data class PaymentActionSecondary(
        val type: String?,
        val text: String?
) : Serializable

/*
 * Primary payment action with nullable type, text and url, Java-serializable.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import java.io.Serializable

data class PaymentActionPrimary(
        val type: String?,
        val text: String?,
        val url: String?
) : Serializable

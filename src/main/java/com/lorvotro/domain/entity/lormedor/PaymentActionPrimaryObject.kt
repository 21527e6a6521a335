/*
 * Serializable value holding a primary payment action's type, text and url, each nullable.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class PaymentActionPrimaryObject(
    val type: String?,
    val text: String?,
    val url: String?
) : DomainObject, Serializable

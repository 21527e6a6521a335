/*
 * Serializable secondary payment action with a nullable type and text, but no url.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class PaymentActionSecondaryObject(
    val type: String?,
    val text: String?
) : DomainObject, Serializable

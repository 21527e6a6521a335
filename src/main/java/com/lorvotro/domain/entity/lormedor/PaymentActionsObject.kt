/*
 * Pairs an optional primary and secondary action; both nested types are Serializable, so the whole
 * pair serializes.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class PaymentActionsObject(
    val primary: PaymentActionPrimaryObject?,
    val secondary: PaymentActionSecondaryObject?
) : DomainObject, Serializable

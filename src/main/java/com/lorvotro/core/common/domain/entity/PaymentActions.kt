/*
 * Pairs an optional primary and secondary payment action, both serializable.
 */
package com.lorvotro.core.common.domain.entity

import java.io.Serializable

data class PaymentActions(
    val primary: PrimaryPaymentAction?,
    val secondary: SecondaryPaymentAction?
) : Serializable

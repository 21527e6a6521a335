/*
 * Pairs an optional primary and secondary action; either may be null.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import java.io.Serializable

data class PaymentActions(
        val primary: PaymentActionPrimary?,
        val secondary: PaymentActionSecondary?
) : Serializable

/*
 * Wraps a credit balance reply: success flag, message and the nullable balance data.
 */
package com.lorvotro.domain.entity.paymentway

data class CreditBalanceObject(
    val success: Boolean?,
    val message: String?,
    val creditBalanceData: CreditBalanceDataObject?
)

package com.lorvotro.data.entity.model.remote.paymentways

import J0.c

/**
 * Every field is nullable; a missing balance payload arrives as null.
 */
data class CreditBalance(
    val success: Boolean?,
    val message: String?,
    @c("data")
    val creditBalanceData: CreditBalanceData?
)

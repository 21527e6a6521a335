package com.lorvotro.data.entity.model.remote.paymentways

import J0.c

/**
 * Every field is nullable, so callers must treat a missing success as unknown, not as false.
 */
data class ChargeWalletResponse(
    val success: Boolean?,
    val message: String?,
    @c("data")
    val walletData: WalletData?
)

/*
 * Result of a wallet charge: success flag, message and wallet data, any of which may be null.
 */
package com.lorvotro.domain.entity.paymentway

data class ChargeWalletResponseObject(
    val success: Boolean?,
    val message: String?,
    val walletData: WalletDataObject?
)

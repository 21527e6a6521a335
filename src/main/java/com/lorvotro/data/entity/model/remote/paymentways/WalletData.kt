/*
 * Wallet charge payload, read as walletData, carrying one nullable link string.
 */
package com.lorvotro.data.entity.model.remote.paymentways

data class WalletData(
    val link: String?
)

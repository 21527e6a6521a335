/*
 * Gson model for a wallet charge reply; the JSON "data" object fills walletData.
 */
package com.lorvotro.data.entity.model.remote.paymentways

import com.google.gson.annotations.SerializedName

data class ChargeWalletResponse(
    val success: Boolean?,
    val message: String?,
    @SerializedName("data")
    val walletData: WalletData?
)

/*
 * Gson model for a credit balance reply, with the JSON "data" object read into creditBalanceData.
 */
package com.lorvotro.data.entity.model.remote.paymentways

import com.google.gson.annotations.SerializedName

data class CreditBalance(
    val success: Boolean?,
    val message: String?,
    @SerializedName("data")
    val creditBalanceData: CreditBalanceData?
)

/*
 * Balance payload of CreditBalance; Gson fills suggestionPrice from the JSON field named
 * "suggestion".
 */
package com.lorvotro.data.entity.model.remote.paymentways

import com.google.gson.annotations.SerializedName

data class CreditBalanceData(
    val balance: Long?,
    val cached: Boolean?,
    val toggle: Boolean?,
    @SerializedName("suggestion")
    val suggestionPrice: SuggestionPrice?
)

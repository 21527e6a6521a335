/*
 * Carries a rating submission for a listing; rateParam defaults to an empty mutable map and
 * invoiceNumber to null.
 */
package com.lorvotro.domain.entity.rate

data class SubmitRateObject(
    val listingId: String,
    val rate: Int,
    val realRate: Int,
    val submitEnabled: Boolean,
    val rateParam: MutableMap<String, RateParamObject>? = mutableMapOf(),
    val invoiceNumber: String? = null
)

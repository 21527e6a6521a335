/*
 * Credit balance payload: balance, two flags and price suggestions, all nullable.
 */
package com.lorvotro.domain.entity.paymentway

data class CreditBalanceDataObject(
    val balance: Long?,
    val cached: Boolean?,
    val toggle: Boolean?,
    val suggestionPrice: SuggestionPriceObject?
)

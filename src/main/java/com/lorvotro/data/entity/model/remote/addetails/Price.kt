/*
 * Holds one labelled price, with both label and amount kept as text.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class Price(
    val title: String,
    val price: String
)

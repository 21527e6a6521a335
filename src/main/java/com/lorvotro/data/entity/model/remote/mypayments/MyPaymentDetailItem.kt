/*
 * One payment detail row with a label, an optional value, a bold flag and a type string.
 */
package com.lorvotro.data.entity.model.remote.mypayments

data class MyPaymentDetailItem(
    val text: String,
    val value: String?,
    val bold: Boolean,
    val type: String
)

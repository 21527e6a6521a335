/*
 * Nullable payment result fields plus optional actions; the data-class equals compares the body
 * array by reference, not by contents.
 */
package com.lorvotro.core.common.domain.entity

import java.io.Serializable

data class PaymentDetails(
    val type: String?,
    val referenceId: String?,
    val listingId: String?,
    val title: String?,
    val description: String?,
    val body: Array<String>?,
    val downloadUrl: String?,
    val actions: PaymentActions?,
    val success: Boolean?
) : Serializable

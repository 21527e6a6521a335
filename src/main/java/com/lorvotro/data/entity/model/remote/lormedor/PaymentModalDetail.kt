/*
 * Nullable payment modal fields, including body lines and a PaymentActions pair,
 * Java-serializable.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import java.io.Serializable

data class PaymentModalDetail(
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

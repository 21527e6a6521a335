package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.domain.entity.PaymentDetails
import java.io.Serializable

/**
 * Nested fields must be Serializable, or Java serialization of this object fails. Because body is
 * an Array, data-class equality compares it by reference, not contents.
 */
data class PaymentModalDetail(
        @c("type") val type: String?,
        @c("referenceId") val referenceId: String?,
        @c("listingId") val listingId: String?,
        @c("title") val title: String?,
        @c("description") val description: String?,
        @c("body") val body: Array<String>?,
        @c("downloadUrl") val downloadUrl: String?,
        @c("actions") val actions: PaymentActionsData?,
        @c("success") val success: Boolean?
): Serializable {
    fun mapToDomain(): PaymentDetails {
        return PaymentDetails(
                type = type,
                referenceId = referenceId,
                listingId = listingId,
                title = title,
                description = description,
                body = body,
                downloadUrl = downloadUrl,
                actions = actions?.mapToDomain(),
                success = success
        )
    }
}

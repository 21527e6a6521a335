/*
 * Gson-mapped payment modal details that can be serialized and are converted into the domain
 * PaymentDetails. The mapping copies every scalar field and the body array as they are. The nested
 * actions go to PaymentActionsData, which maps the primary and secondary actions in turn.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.domain.entity.PaymentDetails
import java.io.Serializable

data class PaymentModalDetail(
        @SerializedName("type") val type: String?,
        @SerializedName("referenceId") val referenceId: String?,
        @SerializedName("listingId") val listingId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("body") val body: Array<String>?,
        @SerializedName("downloadUrl") val downloadUrl: String?,
        @SerializedName("actions") val actions: PaymentActionsData?,
        @SerializedName("success") val success: Boolean?
): Serializable {
    /**
     * Only actions needs conversion, and a null actions gives null in PaymentDetails.
     */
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

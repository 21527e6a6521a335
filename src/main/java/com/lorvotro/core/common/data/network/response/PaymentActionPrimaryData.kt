/*
 * Gson-mapped primary payment action that can be serialized and maps one-to-one into the domain
 * PrimaryPaymentAction.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.domain.entity.PrimaryPaymentAction
import java.io.Serializable

data class PaymentActionPrimaryData(
        @SerializedName("type") val type: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("url") val url: String?
): Serializable {

    /**
     * Copies each field unchanged, so nulls from the response reach the domain object as they are.
     */
    fun mapToDomain(): PrimaryPaymentAction {
        return PrimaryPaymentAction(
                type = type,
                text = text,
                url = url
        )
    }
}

/*
 * Gson-mapped secondary payment action that carries only type and text and has no url, unlike the
 * primary action.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.domain.entity.SecondaryPaymentAction
import java.io.Serializable

data class PaymentActionSecondaryData(
        @SerializedName("type") val type: String?,
        @SerializedName("text") val text: String?
): Serializable {

    /**
     * A plain field-for-field copy in which nulls are kept, not defaulted.
     */
    fun mapToDomain(): SecondaryPaymentAction {
        return SecondaryPaymentAction(
                type = type,
                text = text
        )
    }
}

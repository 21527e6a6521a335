/*
 * Groups the optional primary and secondary payment actions and maps them together into the domain
 * PaymentActions.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.domain.entity.PaymentActions
import java.io.Serializable

data class PaymentActionsData(
        @SerializedName("primary") val primary: PaymentActionPrimaryData?,
        @SerializedName("secondary") val secondary: PaymentActionSecondaryData?
): Serializable {
    /**
     * A missing action stays null in the result, and each present action is mapped by its own
     * mapToDomain.
     */
    fun mapToDomain(): PaymentActions {
        return PaymentActions(
                primary = primary?.mapToDomain(),
                secondary = secondary?.mapToDomain()
        )
    }
}

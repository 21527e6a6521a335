package com.lorvotro.domain.entity.lormedor

import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * data may be null. Java serialization of this wrapper only succeeds when a non-null data object
 * is itself serializable.
 */
data class PaymentModalDetailResponseObject(
    val data: PaymentDetails?,
    /** The step after the detail (PaymentCheckoutViewModel.onAdditionalStep): paid from the storage balance, a gateway to go on to, a recurring payment. */
    val useStorageBalance: Boolean? = null,
    val paymentRedirectUrl: String? = null,
    val paymentRecurrent: Boolean? = null
) : DomainObject, Serializable

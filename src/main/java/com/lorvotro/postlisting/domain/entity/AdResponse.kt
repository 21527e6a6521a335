/*
 * Domain result of posting an ad, Serializable so it can be written whole with Java serialization;
 * action defaults to 0 when not given.
 */
package com.lorvotro.postlisting.domain.entity

import com.lorvotro.core.common.domain.entity.PaymentDetails
import java.io.Serializable

data class AdResponse(
    val id: Long,
    val title: String?,
    val message: String?,
    val action: Int = 0,
    val sellerSecureStatus: SecureStatus,
    val paymentDetails: PaymentDetails?
) : Serializable

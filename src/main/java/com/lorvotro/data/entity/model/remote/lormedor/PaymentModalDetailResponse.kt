/*
 * Wraps a payment modal detail as a nullable data field, and Serializable lets it go through Java
 * serialization.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.lorvotro.core.common.data.network.response.PaymentModalDetail
import java.io.Serializable

data class PaymentModalDetailResponse(
    val data: PaymentModalDetail?
) : Serializable

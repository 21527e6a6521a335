/*
 * Price summary for one ad, Serializable so it can travel as serialized data.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class ZaldeFenPrice(
    val adId: Long,
    val totalPrice: Double,
    val canChoosePaymentWay: Boolean,
    val walletBalance: Double
) : Serializable

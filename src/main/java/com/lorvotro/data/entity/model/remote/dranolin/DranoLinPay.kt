/*
 * Wraps a payment reply as a success flag plus a non-null data payload.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class DranoLinPay(
    val success: Boolean,
    val data: DranoLinPayData
)

/*
 * Models one payment record read from JSON and turns its fields into display text: the price
 * followed by a currency, orders joined by newlines, and an icon URL picked by the icon type.
 */
package com.lorvotro.data.entity.model.remote.mypayments

import com.google.gson.annotations.SerializedName
import com.lorvotro.domain.entity.mypayments.PaymentIconType

data class MyPayment (
    val id: Long,
    val orders: List<String>,
    val price: String?,
    val date: String?,
    @field:SerializedName("icon_type")
    val iconType: String?,
    @field:SerializedName("has_detail")
    val hasDetail: Boolean?
) {
    /**
     * For price "12.50" and currency "EUR" this yields "12.50 EUR".
     */
    fun getHumanReadablePrice(currency: String): String = "$price $currency"

    fun convertOrdersToString(orderList: List<String>): String {
        val orderBuilder = StringBuilder()
        orderList.forEachIndexed { index, s ->
            orderBuilder.append(s)
            // No newline follows the last order, so ["A","B"] becomes "A\nB" and an empty list
            // gives "".
            if (index < orderList.size - 1) {
                orderBuilder.append("\n")
            }
        }
        return orderBuilder.toString()
    }

    fun getRelatedIconUrl(iconsUrls: IconsUrls): String {
        // An icon type matching neither enum code, or null, falls to the else branch and yields an
        // empty string.
        return when (iconType) {
            PaymentIconType.ICON_IV.type -> iconsUrls.iv
            PaymentIconType.ICON_SP.type -> iconsUrls.sp
            else -> ""
        }
    }
}

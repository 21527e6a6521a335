package com.lorvotro.mobile.utils

import android.content.Context
import com.lorvotro.mobile.items.OfferDetailItem

/**
 * The price text of an offer row (used by the serp offer row): the listing's
 * price string trimmed, or "" when it has none, which the row reads as "hide the price".
 */
object PriceFormatter {

    @JvmStatic
    fun format(context: Context, offer: OfferDetailItem.Listing): String =
            offer.priceString?.trim() ?: ""

    /**
     * An amount in digits grouped by thousands with commas (used by the coupon
     * dialog): "1250000" gives "1,250,000"; a text that is not a whole number stays as it is.
     */
    @JvmStatic
    fun format(amount: String): String =
            amount.toLongOrNull()?.let { String.format(java.util.Locale.US, "%,d", it) } ?: amount

    /**
     * A typed price as plain digits (used by the post form's price field): the
     * grouping commas and spaces dropped and Persian or Arabic digits read as Latin ones, so
     * "۱,۲۵۰,۰۰۰" gives "1250000"; null gives "".
     */
    @JvmStatic
    fun normalize(price: String?): String {
        if (price == null) return ""
        val out = StringBuilder(price.length)
        for (ch in price) {
            when (ch) {
                in '\u06F0'..'\u06F9' -> out.append('0' + (ch - '\u06F0'))
                in '\u0660'..'\u0669' -> out.append('0' + (ch - '\u0660'))
                ',', '\u066C', ' ' -> {}
                else -> out.append(ch)
            }
        }
        return out.toString()
    }
}

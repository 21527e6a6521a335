package com.lorvotro.mobile.utils

import android.content.Context
import com.lorvotro.mobile.items.OfferDetailItem

/**
 * The price text of an offer row (written from its caller, the serp offer row): the listing's
 * price string trimmed, or "" when it has none, which the row reads as "hide the price".
 */
object PriceFormatter {

    @JvmStatic
    fun format(context: Context, offer: OfferDetailItem.Listing): String =
            offer.priceString?.trim() ?: ""
}

/*
 * Gson model for a price suggestion, with JSON "data" read into prices and the array compared by
 * content.
 */
package com.lorvotro.data.entity.model.remote.paymentways

import com.google.gson.annotations.SerializedName

data class SuggestionPrice(
    val firstPrice: Long,
    val step: Int,
    @SerializedName("data")
    val prices: LongArray?
) {
    /**
     * Two instances are equal when both prices arrays are null or hold the same values in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (javaClass != other?.javaClass) false
            else {
                other as SuggestionPrice

                if (prices != null) {
                    if (other.prices == null) return false
                    if (!prices.contentEquals(other.prices)) return false
                } else if (other.prices != null) return false

                return true
            }
        }
    }

    /**
     * Hashes prices by content, giving 0 for null, so equal instances share a hash.
     */
    override fun hashCode(): Int {
        return prices?.contentHashCode() ?: 0
    }
}

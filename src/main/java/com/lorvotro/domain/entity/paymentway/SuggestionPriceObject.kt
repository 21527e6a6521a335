/*
 * Price suggestion settings: a first price, a step and an optional array of prices.
 */
package com.lorvotro.domain.entity.paymentway

data class SuggestionPriceObject(
    val firstPrice: Long,
    val step: Int,
    val prices: LongArray?
) {
    /**
     * Equality rests on the prices array, compared by content rather than reference; two null
     * arrays count as equal, one null does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SuggestionPriceObject

        if (prices != null) {
            if (other.prices == null) return false
            if (!prices.contentEquals(other.prices)) return false
        } else if (other.prices != null) return false

        return true
    }

    /**
     * Content hash of prices, 0 when null, which keeps it in line with equals.
     */
    override fun hashCode(): Int {
        return prices?.contentHashCode() ?: 0
    }
}

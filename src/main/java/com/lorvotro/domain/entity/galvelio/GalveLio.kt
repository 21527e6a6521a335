/*
 * Defines the two price-advice payloads as subtypes of one sealed domain type. Response carries a
 * suggested price with the ranges that the range helpers work on. Config carries category and
 * attribute settings, plus the granularity used to round slider prices. Both override equals and
 * hashCode by hand, so equal instances hash alike.
 */
package com.lorvotro.domain.entity.galvelio

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject

sealed class GalveLio : DomainObject {

    class Response(
        val suggestedPrice: Int,
        val ranges: List<PriceRangeObject>?
    ) : GalveLio() {

        /**
         * True when ranges is null or an empty list, leaving nothing to place a price in.
         */
        val isNull get() = ranges.isNullOrEmpty()

        // Equality compares the price and the ranges.
        override fun equals(other: Any?): Boolean =
            other is Response && suggestedPrice == other.suggestedPrice && ranges == other.ranges

        override fun hashCode(): Int {
            return 31 * suggestedPrice + (ranges?.hashCode() ?: 0)
        }

    }

    class Config(
        val onCategory: Int = 0b0,
        val onAttribute: Int? = null,
        private val sendAttributeIds: List<Long>? = null,
        private val sendAttributeGroupNames: List<String>? = null,
    ) : GalveLio() {

        companion object {

            const val PriceGranularity = 100000L

        }

        fun shouldMonitorAttribute(attribute: SerpFilterAttributeObject): Boolean {
            // A null list counts as no match; the attribute matches if either its id or its group
            // name is listed.
            return sendAttributeIds?.contains(attribute.id) == true
                    || sendAttributeGroupNames?.contains(attribute.groupName) == true
        }

        // Equality compares every field.
        override fun equals(other: Any?): Boolean =
            other is Config && onCategory == other.onCategory && onAttribute == other.onAttribute &&
                    sendAttributeIds == other.sendAttributeIds &&
                    sendAttributeGroupNames == other.sendAttributeGroupNames

        override fun hashCode(): Int {
            var result = onCategory
            result = 31 * result + (onAttribute ?: 0)
            result = 31 * result + (sendAttributeIds?.hashCode() ?: 0)
            result = 31 * result + (sendAttributeGroupNames?.hashCode() ?: 0)
            return result
        }

    }

}

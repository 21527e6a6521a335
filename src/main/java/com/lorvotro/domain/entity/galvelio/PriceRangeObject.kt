/*
 * Holds one price band from a lower to an upper bound with an optional color, icon and label,
 * tagged by where it came from.
 */
package com.lorvotro.domain.entity.galvelio

data class PriceRangeObject(
        val color: String?,
        val from: Long,
        val to: Long,
        val icon: String?,
        val label: String?
) {

    /**
     * Declared in the body, so the generated data-class equals would skip it. The hand-written
     * equals and hashCode include it, so changing it on an object already in a hash set changes
     * its hash.
     */
    var type = PriceRangeType.API

    // Equality compares every field that hashCode uses.
    override fun equals(other: Any?): Boolean = other is PriceRangeObject && color == other.color &&
            from == other.from && to == other.to && icon == other.icon &&
            label == other.label && type == other.type

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    enum class PriceRangeType {
        API, System
    }

}

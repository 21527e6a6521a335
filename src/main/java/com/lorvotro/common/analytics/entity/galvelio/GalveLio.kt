/*
 * Seals Config, Response and Request under one type, so a `when` over GalveLio can cover all three
 * exhaustively; Request.from builds requests from an attribute map.
 */
package com.lorvotro.common.analytics.entity.galvelio

sealed class GalveLio {
    data class Config(
        val onCategory: Int = 0,
        val onAttribute: Int? = null,
        val sendAttributeIds: List<Long>? = null,
        val sendAttributeGroupNames: List<String>? = null
    ) : GalveLio()

    data class Response(
        val suggestedPrice: Int,
        val ranges: List<PriceRange>?
    ) : GalveLio()

    data class Request(
        val attributeId: Int,
        val attributeValue: String
    ) : GalveLio() {
        companion object {
            /**
             * Maps each entry's key to attributeId and its value to attributeValue, in the map's
             * iteration order; an empty map gives an empty list.
             */
            fun from(attributeMap: Map<Int, String>): List<Request> {
                return attributeMap.entries.map {
                    Request(it.key, it.value)
                }
            }
        }
    }
}

/*
 * Groups three deprecated data holders under one sealed parent: a config of category and attribute
 * settings, a request pairing an attribute id with a value, and a response carrying a suggested
 * price with optional ranges. Request.from turns an id-to-value map into a list of requests.
 */
package com.lorvotro.data.entity.model.remote.galvelio

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.GalveLio instead.",
    replaceWith = ReplaceWith("GalveLio", "com.lorvotro.core.common.data.dto.GalveLio")
)
sealed class GalveLio {
    @Deprecated(
        message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.GalveLio instead.",
        replaceWith = ReplaceWith("GalveLio.Config", "com.lorvotro.core.common.data.dto.GalveLio")
    )
    /**
     * Every field has a default, so Config() is valid and gives onCategory 0 with the other three
     * fields null.
     */
    data class Config(
        val onCategory: Int = 0,
        val onAttribute: Int? = null,
        val sendAttributeIds: List<Long>? = null,
        val sendAttributeGroupNames: List<String>? = null
    ) : GalveLio()

    @Deprecated(
        message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.GalveLio instead.",
        replaceWith = ReplaceWith("GalveLio.Request", "com.lorvotro.core.common.data.dto.GalveLio")
    )
    data class Request(
        val attributeId: Int,
        val attributeValue: String
    ) : GalveLio() {
        companion object {
            /**
             * Builds one Request per map entry in the map's iteration order, so {3 to "red"} gives
             * [Request(3, "red")] and an empty map gives an empty list.
             */
            fun from(attributeMap: Map<Int, String>) =
                attributeMap.map {
                    Request(it.key, it.value)
                }
        }
    }

    @Deprecated(
        message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.GalveLio instead.",
        replaceWith = ReplaceWith("GalveLio.Response", "com.lorvotro.core.common.data.dto.GalveLio")
    )
    /**
     * suggestedPrice has no default and must be supplied, while ranges may be null, which is
     * distinct from an empty list.
     */
    data class Response(
        val suggestedPrice: Int,
        val ranges: List<PriceRange>?,
    ) : GalveLio()
}

/*
 * Groups three Gson-mapped attribute payloads under one sealed type, so an exhaustive when over
 * AttributeSettings covers exactly Config, Response and Request. Config defaults every field,
 * Response nests optional price ranges, and Request pairs an attribute id with a string value.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Attribute related settings
 */
sealed class AttributeSettings {
    data class Config(
        @SerializedName("onCategory")
        val onCategory: Int = 0,
        @SerializedName("onAttribute")
        val onAttribute: Int? = null,
        @SerializedName("sendAttributeIds")
        val sendAttributeIds: List<Long>? = null,
        @SerializedName("sendAttributeGroupNames")
        val sendAttributeGroupNames: List<String>? = null
    ) : AttributeSettings()

    data class Response(
        @SerializedName("suggestedPrice")
        val suggestedPrice: Int,
        @SerializedName("ranges")
        val ranges: List<PriceRange>?
    ) : AttributeSettings()

    data class Request(
        @SerializedName("attributeId")
        val attributeId: Int,
        @SerializedName("attributeValue")
        val attributeValue: String
    ) : AttributeSettings() {
        /**
         * The empty companion lets extension functions be attached to Request.Companion.
         */
        companion object
    }
}

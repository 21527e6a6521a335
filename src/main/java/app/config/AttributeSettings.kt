package app.config

import J0.c

/**
 * Attribute related settings
 */
sealed class AttributeSettings {
    /**
     * Every field has a default, so Config() is valid; onCategory falls back to 0 and the rest to
     * null.
     */
    data class Config(
        @c("onCategory")
        val onCategory: Int = 0,
        @c("onAttribute")
        val onAttribute: Int? = null,
        @c("sendAttributeIds")
        val sendAttributeIds: List<Long>? = null,
        @c("sendAttributeGroupNames")
        val sendAttributeGroupNames: List<String>? = null
    ) : AttributeSettings()

    /**
     * ranges may be null, while suggestedPrice must always be given.
     */
    data class Response(
        @c("suggestedPrice")
        val suggestedPrice: Int,
        @c("ranges")
        val ranges: List<PriceRange>?
    ) : AttributeSettings()

    data class Request(
        @c("attributeId")
        val attributeId: Int,
        @c("attributeValue")
        val attributeValue: String
    ) : AttributeSettings() {
        companion object
    }
}

/*
 * Describes one form attribute as delivered in JSON: Gson maps the wire keys onto shorter property
 * names, such as attributeID to id and attributeViewComponent to componentType.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property keeps the JSON contract, but editing a SerializedName string changes which
 * key is read. The validations field stays a raw JsonElement and is not parsed here. Kotlin
 * callers that omit formGroupId and dependedAttribute get 0L and -1L.
 */
data class StaticAttribute(
    @SerializedName("attributeID")
    val id: Long,
    @SerializedName("attributeTitle")
    val title: String,
    @SerializedName("attributeOrder")
    val order: Int,
    @SerializedName("attributeIndex")
    val index: Int,
    /**
     * determines whether the attribute is required or not
     */
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("attributeType")
    val attributeType: Int,
    @SerializedName("attributeBadge")
    val badge: AttributeBadge?,
    /**
     * key to identify attribute in App analytics
     */
    @SerializedName("localyticsKey")
    val localyticsKey: String,
    /**
     * key to identify attribute in analytics
     */
    @SerializedName("analyticsKey")
    val analyticsKey: String,
    @SerializedName("attributeOptions")
    val attributeOptionData: List<AttributeOptionData>?,
    @SerializedName("virtualAttributes")
    val virtualAttributes: List<Long>,
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("attributeViewComponent")
    val componentType: Int,
    @SerializedName("isLast")
    val isLast: Boolean,
    @SerializedName("idFormGroup")
    val formGroupId: Long = 0L,
    @SerializedName("sortOrderInGroup")
    val formGroupOrder: Int?,
    @SerializedName("validations")
    val validations: com.google.gson.JsonElement,
    @SerializedName("placeHolder")
    val placeHolder: String?,
    @SerializedName("dependedAttribute")
    val dependedAttribute: Long = -1L
)

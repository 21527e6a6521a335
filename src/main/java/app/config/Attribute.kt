/*
 * Describes one attribute entry that Gson reads from JSON, with each SerializedName mapping a wire
 * key to a Kotlin property. The badge, option list, group name, group sort order and placeholder
 * may be null. The validations field is kept as a raw JsonElement tree rather than parsed into a
 * typed class.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Several wire keys differ from the property names: attributeOptions maps to attributeOptionData,
 * attributeViewComponent to componentType, and idFormGroup to formGroupId. When Kotlin code builds
 * this class without them, formGroupId defaults to 0 and style has its own default.
 */
data class Attribute(
    @SerializedName("attributeID") val id: Long,
    @SerializedName("attributeTitle") val title: String,
    @SerializedName("attributeOrder") val order: Int,
    @SerializedName("attributeIndex") val index: Int,
    @SerializedName("isRequired") val isRequired: Boolean ,
    @SerializedName("attributeType") val attributeType: Int,
    @SerializedName("attributeBadge") val badge: AttributeBadge?,
    @SerializedName("localyticsKey") val localyticsKey: String,
    @SerializedName("analyticsKey") val analyticsKey: String,
    @SerializedName("attributeOptions") val attributeOptionData: List<AttributeOptionData>?,
    @SerializedName("virtualAttributes") val virtualAttributes: List<Long> ,
    @SerializedName("isSeparated") val isSeparated: Boolean,
    @SerializedName("groupName") val groupName: String?,
    @SerializedName("viewPlace") val viewPlace: String ,
    @SerializedName("queryKey") val queryKey: String,
    @SerializedName("attributeViewComponent") val componentType: Int,
    @SerializedName("isLast") val isLast: Boolean,
    @SerializedName("maxLine") val maxLine: Int,
    @SerializedName("idFormGroup") val formGroupId: Long = 0,
    @SerializedName("sortOrderInGroup") val formGroupOrder: String?,
    @SerializedName("validations") val validations: com.google.gson.JsonElement,
    @SerializedName("placeHolder") val placeHolder: String?,
    @SerializedName("style") val style: String = "",
)

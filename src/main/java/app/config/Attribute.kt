package app.config

/**
 * Equality and copy cover every field, validations included. badge, attributeOptionData,
 * groupName, formGroupOrder and placeHolder may be null. formGroupOrder is a String, so plain
 * comparison sorts "10" before "9".
 */
data class Attribute(
    @J0.c("attributeID") val id: Long,
    @J0.c("attributeTitle") val title: String,
    @J0.c("attributeOrder") val order: Int,
    @J0.c("attributeIndex") val index: Int,
    @J0.c("isRequired") val isRequired: Boolean ,
    @J0.c("attributeType") val attributeType: Int,
    @J0.c("attributeBadge") val badge: AttributeBadge?,
    @J0.c("localyticsKey") val localyticsKey: String,
    @J0.c("analyticsKey") val analyticsKey: String,
    @J0.c("attributeOptions") val attributeOptionData: List<AttributeOptionData>?,
    @J0.c("virtualAttributes") val virtualAttributes: List<Long> ,
    @J0.c("isSeparated") val isSeparated: Boolean,
    @J0.c("groupName") val groupName: String?,
    @J0.c("viewPlace") val viewPlace: String ,
    @J0.c("queryKey") val queryKey: String,
    @J0.c("attributeViewComponent") val componentType: Int,
    @J0.c("isLast") val isLast: Boolean,
    @J0.c("maxLine") val maxLine: Int,
    @J0.c("idFormGroup") val formGroupId: Long = 0,
    @J0.c("sortOrderInGroup") val formGroupOrder: String?,
    @J0.c("validations") val validations: com.google.gson.g,
    @J0.c("placeHolder") val placeHolder: String?,
    @J0.c("style") val style: String = "",
)

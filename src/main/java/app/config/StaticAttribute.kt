package app.config

import J0.c

/**
 * formGroupId falls back to 0 and dependedAttribute to -1 when not passed; virtualAttributes is
 * never null but may be empty. localyticsKey and analyticsKey are separate keys, and both are
 * required.
 */
data class StaticAttribute(
    @c("attributeID")
    val id: Long,
    @c("attributeTitle")
    val title: String,
    @c("attributeOrder")
    val order: Int,
    @c("attributeIndex")
    val index: Int,
    /**
     * determines whether the attribute is required or not
     */
    @c("isRequired")
    val isRequired: Boolean,
    @c("attributeType")
    val attributeType: Int,
    @c("attributeBadge")
    val badge: AttributeBadge?,
    /**
     * key to identify attribute in App analytics
     */
    @c("localyticsKey")
    val localyticsKey: String,
    /**
     * key to identify attribute in analytics
     */
    @c("analyticsKey")
    val analyticsKey: String,
    @c("attributeOptions")
    val attributeOptionData: List<AttributeOptionData>?,
    @c("virtualAttributes")
    val virtualAttributes: List<Long>,
    @c("groupName")
    val groupName: String?,
    @c("attributeViewComponent")
    val componentType: Int,
    @c("isLast")
    val isLast: Boolean,
    @c("idFormGroup")
    val formGroupId: Long = 0L,
    @c("sortOrderInGroup")
    val formGroupOrder: Int?,
    @c("validations")
    val validations: com.google.gson.g,
    @c("placeHolder")
    val placeHolder: String?,
    @c("dependedAttribute")
    val dependedAttribute: Long = -1L
)

/*
 * Models one search filter attribute as a serializable domain value whose string value decides
 * whether it counts as set. The companion factory derives the analytics key/value pair from an
 * optional key before calling the constructor.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class SerpFilterAttributeObject(
    val id: Long,
    val value: String?,
    val queryKey: String? = "",
    val analyticsKeyValue: Pair<String, String?>? = null,
    val groupName: String? = null,
    val componentType: Int = -1,
    val isCountable: Boolean = true,
    var attributeRealValue: Boolean? = false
) : DomainObject, Serializable {
    fun hasValue(): Boolean {
        // Null, empty, "-1" and "false" all count as unset, so "3" gives true and "-1" gives
        // false.
        return !(value.isNullOrEmpty() || value == "-1" || value == "false")
    }

    val isSelected: Boolean
        get() = hasValue() || value == "true"

    companion object {
        fun createBy(
            id: Long,
            value: String?,
            queryKey: String? = "",
            analyticsKey: String? = null,
            groupName: String? = null,
            componentType: Int = -1,
            isCountable: Boolean = true,
            attributeRealValue: Boolean? = false
        ): SerpFilterAttributeObject {
            // The pair exists only when analyticsKey is non-null; e.g. key "brand" with value null
            // gives "brand" to null, while a null key gives null even if value is set.
            val analyticsKeyValue = when (analyticsKey != null || value != null) {
                true -> analyticsKey?.let { it to value }
                else -> null
            }
            return SerpFilterAttributeObject(
                id,
                value,
                queryKey,
                analyticsKeyValue,
                groupName,
                componentType,
                isCountable,
                attributeRealValue
            )
        }
    }
}

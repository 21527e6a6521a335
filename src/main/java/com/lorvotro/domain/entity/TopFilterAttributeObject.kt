/*
 * Models one filter attribute whose current selection is held in the mutable, untyped value field
 * rather than passed to the constructor. A selection counts as present only when hasValue passes.
 * Equality and hashing depend on just id, title and value. createBy clones a template attribute
 * with a new string value, falling back to defaults when the template is null.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

open class TopFilterAttributeObject
constructor(
    val id: Long,
    val title: String = "",
    val order: Int = 0,
    var index: Int = 0,
    var isRequired: Boolean = false,
    var attributeType: Int = 0,
    var localyticsKey: String = "",
    var analyticsKey: String = "",
    var isSeparated: Boolean = false,
    var queryKey: String = "",
    var componentType: Int,
    var groupName: String? = "",
    val badge: AttributeBadgeObject? = null,
    var options: List<AttributeOptionObject>? = null,
    var visibility: Boolean = true,
    val cityId: Long? = null,
    var isLast: Boolean = false,
    var maxLine: Int? = null,
    var attributeRealValue: Boolean? = false
) : DomainObject, Serializable {
    // Kept out of the constructor, so it starts null and must be set afterwards, as createBy does.
    var value: Any? = null
    
    companion object {
        
        /**
         * Attribute type codes 1 and 6 are the only ones isNumeric treats as numeric.
         */
        const val ATTRIBUTE_TYPE_NUMERICAL_WITH_SEPARATOR = 1
        const val ATTRIBUTE_TYPE_NUMERICAL_WITHOUT_SEPARATOR = 6
        
        /**
         * With a null attribute every field takes its fallback, so id becomes 0 and visibility
         * becomes false, unlike the constructor default of true. badge, options, cityId and
         * maxLine pass the template's references through unchanged.
         */
        fun createBy(
            attribute: TopFilterAttributeObject?,
            value: String?
        ): TopFilterAttributeObject {
            return TopFilterAttributeObject(
                id = attribute?.id ?: 0,
                title = attribute?.title ?: "",
                order = attribute?.order ?: 0,
                index = attribute?.index ?: 0,
                isRequired = attribute?.isRequired ?: false,
                attributeType = attribute?.attributeType ?: 0,
                localyticsKey = attribute?.localyticsKey ?: "",
                analyticsKey = attribute?.analyticsKey ?: "",
                isSeparated = attribute?.isSeparated ?: false,
                queryKey = attribute?.queryKey ?: "",
                componentType = attribute?.componentType ?: 0,
                groupName = attribute?.groupName ?: "",
                badge = attribute?.badge,
                options = attribute?.options,
                visibility = attribute?.visibility ?: false,
                cityId = attribute?.cityId,
                isLast = attribute?.isLast ?: false,
                maxLine = attribute?.maxLine,
                attributeRealValue = attribute?.attributeRealValue
            ).also {
                it.value = value
            }
        }
    }
    
    fun isSelected(): Boolean {
       return  hasValue()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass of this open class never
        // equals a plain instance.
        if (javaClass != other?.javaClass) return false
        
        other as TopFilterAttributeObject
        
        // Only id, title and value decide equality, and hashCode combines the same three fields.
        if (id != other.id) return false
        if (title != other.title) return false
        if (value != other.value) return false
        
        return true
    }
    
    // Null and the strings "", "-1" and "false" count as unset. A non-string value such as Boolean
    // false never equals these strings, so it counts as set.
    fun hasValue(): Boolean = value != null && value != "" && value != "-1" && value != "false"
    
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
    
    fun isNumeric(): Boolean =
        listOf(ATTRIBUTE_TYPE_NUMERICAL_WITHOUT_SEPARATOR, ATTRIBUTE_TYPE_NUMERICAL_WITH_SEPARATOR).contains(attributeType)
}

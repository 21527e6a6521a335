/*
 * Form attribute whose identity rests on id and title alone, so mutable fields such as value,
 * options or visibility can change without moving it in hash-based collections. isNumeric checks
 * attributeType against the two companion constants.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

open class AttributeObject(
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
    val cityId: Long? = null
) : DomainObject, Serializable {

    /**
     * Untyped holder for the attribute's current value; it takes no part in equals or hashCode.
     */
    var value: Any? = null

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a plain
        // AttributeObject with the same id and title.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as AttributeObject

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * True only when attributeType is 1 or 6; the default of 0 gives false.
     */
    fun isNumeric() = listOf(ATTRIBIUTE_TYPE_NUMERICAL_WITHOUT_SEPARATOR, ATTRIBIUTE_TYPE_NUMERICAL_WITH_SEPARATOR).contains(attributeType)

    companion object {
        const val ATTRIBIUTE_TYPE_NUMERICAL_WITH_SEPARATOR = 1

        const val ATTRIBIUTE_TYPE_NUMERICAL_WITHOUT_SEPARATOR = 6
    }

}

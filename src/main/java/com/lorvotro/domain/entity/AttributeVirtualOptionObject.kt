/*
 * Holds four ids plus a mutable isSelected flag that equals, hashCode and copy ignore.
 */
package com.lorvotro.domain.entity

data class AttributeVirtualOptionObject(
    val id: String,
    val attributeId: Long,
    val optionId: Long,
    val virtualId: Long
) : DomainObject {
    var isSelected = false
}

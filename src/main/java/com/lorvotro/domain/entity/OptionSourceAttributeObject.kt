/*
 * isSelected is declared in the body, so equals, hashCode and copy ignore it.
 */
package com.lorvotro.domain.entity

data class OptionSourceAttributeObject(
    val id: String,
    val attributeId: Long,
    val optionId: Long,
    val virtualId: Long,
    val options : List<OptionSourceItemObject> = emptyList()
) : DomainObject{
    var isSelected : Boolean = false
}

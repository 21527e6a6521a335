/*
 * Holds an option item whose mapping drops relatedOptionId and turns a null value into an empty
 * string.
 */
package com.lorvotro.domain.entity

data class OptionSourceItemObject(
    val id: Long,
    val value: String?,
    val relatedOptionId: Long
) {
    fun mapToAttributeOptionObject() = AttributeOptionObject(id, value.orEmpty())
}

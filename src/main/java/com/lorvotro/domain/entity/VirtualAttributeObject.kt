/*
 * Links a virtual id to an attribute id, with id defaulting to 0.
 */
package com.lorvotro.domain.entity

data class VirtualAttributeObject(
    val id: Long = 0,
    val virtualId: Long,
    val attributeId: Long
)

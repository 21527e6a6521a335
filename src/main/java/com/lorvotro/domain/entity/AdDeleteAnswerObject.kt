/*
 * One answer option as a DomainObject, with a mutable isSelected flag defaulting to false.
 */
package com.lorvotro.domain.entity

data class AdDeleteAnswerObject(
    val id: Long,
    val text: String,
    val analyticsKey: String,
    var isSelected: Boolean = false
) : DomainObject

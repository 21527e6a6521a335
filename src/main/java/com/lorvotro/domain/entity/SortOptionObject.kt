/*
 * Holds one sort choice's id and title, with a mutable selection flag that starts off.
 */
package com.lorvotro.domain.entity

data class SortOptionObject(
    val id: Long,
    val title: String,
    var state: Boolean = false
) : DomainObject

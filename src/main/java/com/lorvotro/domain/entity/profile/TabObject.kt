/*
 * Immutable tab descriptor: an integer id and whether it is searchable.
 */
package com.lorvotro.domain.entity.profile

data class TabObject(
    val id: Int,
    val searchable: Boolean
)

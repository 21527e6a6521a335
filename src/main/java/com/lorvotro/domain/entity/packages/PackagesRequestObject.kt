/*
 * Holds package query filters; only isActive is required, and the rest default to null.
 */
package com.lorvotro.domain.entity.packages

data class PackagesRequestObject(
    val isActive: Boolean,
    val category: Long? = null,
    val region: Long? = null,
    val city: Long? = null
)

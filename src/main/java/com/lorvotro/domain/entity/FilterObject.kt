/*
 * Listing filter with an image requirement and optional integer exceptions to it.
 */
package com.lorvotro.domain.entity

data class FilterObject(
    val withImage: Boolean = false,
    val withImageException: List<Int>? = null
)

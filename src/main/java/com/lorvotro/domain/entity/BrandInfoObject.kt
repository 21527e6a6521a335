/*
 * Holds a category id, title and multi-select flag as immutable values.
 */
package com.lorvotro.domain.entity

data class BrandInfoObject(
    val categoryId: Long,
    val title: String,
    val multiSelect: Boolean
)

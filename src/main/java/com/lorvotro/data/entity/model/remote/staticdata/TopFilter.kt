/*
 * Pairs a category id with that category's list of filter groups.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class TopFilter(
    val categoryId: Long,
    val filters: List<FilterAttributes>
)

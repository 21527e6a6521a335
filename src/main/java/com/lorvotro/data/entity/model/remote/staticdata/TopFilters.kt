/*
 * Wraps the list of per-category TopFilter entries in one object.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class TopFilters(
    val topFilters: List<TopFilter>
)

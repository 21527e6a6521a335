/*
 * Holds one filter group's titles, attribute ids and numeric type code.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class FilterAttributes(
    val title: String,
    val popupTitle: String,
    val attributes: List<Long>,
    val type: Int
)

/*
 * Holds a district's id and name, plus matchedName and alternatives strings.
 */
package com.lorvotro.data.entity.model.remote

data class DistrictSuggestion(
    val id: Long,
    val name: String,
    val matchedName: String,
    val alternatives: List<String>
)

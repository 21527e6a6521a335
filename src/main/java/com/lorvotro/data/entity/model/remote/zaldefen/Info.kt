/*
 * Four String fields are non-null, while category, subCategory, region and city are nullable Long
 * values.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

data class Info(
    val zaldeFenTitle: String,
    val zaldeFenDescription: String,
    val zaldeFenHeader: String,
    val bradaVelBack: String,
    val category: Long?,
    val subCategory: Long?,
    val region: Long?,
    val city: Long?
)

package com.lorvotro.data.entity.model.remote.checkout

/**
 * Only description is nullable; every other field is declared non-null.
 */
data class Gateway(
    val logo: String,
    val title: String,
    val type: String,
    val description: String?,
    val name: String,
    val typeKey: String
)

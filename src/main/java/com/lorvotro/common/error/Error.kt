package com.lorvotro.common.error

/**
 * errorMessage may be null, so display code needs a fallback text.
 */
data class Error(
    val errorCode: Int,
    val errorMessage: String?
)

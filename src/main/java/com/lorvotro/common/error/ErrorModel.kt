package com.lorvotro.common.error

/**
 * Unlike Captcha, token and image are nullable here, so either may be absent.
 */
data class ErrorModel(
    val error: Error,
    val token: String?,
    val image: String?
)

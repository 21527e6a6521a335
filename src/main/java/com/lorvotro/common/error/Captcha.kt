package com.lorvotro.common.error

/**
 * Both fields are non-null, so a Captcha always has a token and an image.
 */
data class Captcha(
    val token: String,
    val image: String
)

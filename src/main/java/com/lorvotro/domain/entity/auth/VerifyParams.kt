/*
 * Carries a pin together with a token as one parameter object.
 */
package com.lorvotro.domain.entity.auth

data class VerifyParams(
    val pin: String,
    val token: String
)

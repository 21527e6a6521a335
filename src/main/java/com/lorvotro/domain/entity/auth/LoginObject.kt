/*
 * Login result pairing the returned token with a new-user flag.
 */
package com.lorvotro.domain.entity.auth

data class LoginObject(
    val token: String,
    val isNewUser: Boolean
)

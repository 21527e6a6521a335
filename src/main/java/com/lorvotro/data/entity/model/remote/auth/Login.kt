/*
 * Pairs a username-only login request with a response carrying a token and user state.
 */
package com.lorvotro.data.entity.model.remote.auth

sealed class Login {
    data class Request(val username: String) : Login()
    /**
     * Every field here is non-nullable.
     */
    data class Response(
        val message: String,
        val userState: Int,
        val token: String,
        val mobileNumber: String,
        val isNewUser: Boolean
    ) : Login()
}

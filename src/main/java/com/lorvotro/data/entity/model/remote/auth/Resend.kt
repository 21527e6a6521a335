/*
 * A resend request carries only a token, and its response has the same fields as the login
 * response.
 */
package com.lorvotro.data.entity.model.remote.auth

sealed class Resend {
    data class Request(
        val token: String
    ) : Resend()

    /**
     * Unlike the login response, message, token and mobile number are nullable here.
     */
    data class Response(
        val message: String?,
        val userState: Int,
        val token: String?,
        val mobileNumber: String?,
        val isNewUser: Boolean
    ) : Resend()
}

/*
 * Wraps a single token string as the request body for a call.
 */
package com.lorvotro.data.entity.model.remote.auth

sealed class Call {
    data class Request(val token: String) : Call()
}

/*
 * Sealed wrapper whose only case, Response, carries one deep link string.
 */
package com.lorvotro.data.entity.model.remote.deeplink

sealed class DeepLink {
    data class Response(
        val deepLink: String,
    ) : DeepLink()
}

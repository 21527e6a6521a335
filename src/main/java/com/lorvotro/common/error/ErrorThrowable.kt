package com.lorvotro.common.error

/**
 * The token, image and orderId fields default to null when not supplied.
 */
class ErrorThrowable(
    val code: Int,
    message: String?,
    val token: String? = null,
    val image: String? = null,
    val orderId: String? = null
) : Throwable(message) {

    /**
     * Code-only form: the message, token, image and orderId all stay null.
     */
    constructor(code: Int) : this(code, null)
}

/*
 * Throwable carrying a numeric error code plus an optional message, token, image and order id.
 */
package com.lorvotro.core.common.general.error

class ErrorThrowable(
    val code: Int, message: String?, val token: String? = null,
    val image: String? = null,
    val orderId: String? = null
): Throwable(message) {

    constructor(code: Int) : this(code, null, null)

}

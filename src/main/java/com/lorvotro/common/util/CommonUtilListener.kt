package com.lorvotro.common.util

/**
 * Gives the device id that the app sends with its requests, and the advertising id.
 */
interface CommonUtilListener {
    val id: String

    val advertisementId: String?

    val androidId: String? get() = null

    val sessionId: String? get() = null
}

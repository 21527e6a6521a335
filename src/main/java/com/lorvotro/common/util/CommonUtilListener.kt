package com.lorvotro.common.util

/**
 * Gives the device id that the app sends with its requests.
 */
interface CommonUtilListener {
    val id: String
}

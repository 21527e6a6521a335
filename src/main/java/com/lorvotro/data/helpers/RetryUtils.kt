package com.lorvotro.data.helpers

import kotlinx.coroutines.delay

/**
 * Runs [block] up to [times] times. After each failed attempt but the last one, waits
 * and multiplies the wait by [factor]. The last attempt's exception is not caught.
 */
suspend fun <T> retryWithDelay(
    times: Int,
    initialDelay: Long,
    factor: Double,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // With times 3, initialDelay 100 and factor 2, waits 100 then 200; times of 1 or less runs
    // block once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong()
    }
    return block()
}

/*
 * Retries a suspending block, multiplying the wait between attempts by factor after each failure.
 */
package com.lorvotro.data.helpers

import kotlinx.coroutines.delay

abstract class RetryHelper {

    companion object {
        @JvmStatic
        suspend fun <T> retryWithDelay(
                times: Int,
                initialDelay: Long, // in ms
                factor: Double,
                block: suspend () -> T
        ): T {
            var initialDelayLong = initialDelay
            // Failures here are printed and swallowed; with times 3, initialDelay 100 and factor
            // 2.0 the waits are 100 then 200 ms, and times of 1 or less skips the loop.
            repeat(times - 1) {
                try {
                    return block()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(initialDelayLong)
                initialDelayLong = (initialDelayLong * factor).toLong()
            }
            // This attempt is outside any try, so its exception reaches the caller.
            return block() // last attempt
        }
    }
}

/*
 * Logs a failed chat stop at debug level and does not rethrow the error.
 */
package com.lorvotro.mobile

import android.util.Log

internal object StopChatErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d(
            "ActiveService",
            "Stop chat failed: ${e.message}"
        )
    }
}

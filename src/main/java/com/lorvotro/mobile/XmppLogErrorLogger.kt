/*
 * Reports errors from XMPP log monitoring through SentryLogcatAdapter at error level and does not
 * rethrow them.
 */
package com.lorvotro.mobile

import io.sentry.android.core.SentryLogcatAdapter

internal object XmppLogErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        SentryLogcatAdapter.e(
            "ActiveService",
            "An error happened when monitoring xmpp logs: ${e.message}"
        )
    }
}

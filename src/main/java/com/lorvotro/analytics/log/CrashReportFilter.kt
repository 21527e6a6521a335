package com.lorvotro.analytics.log

import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlin.random.Random

object CrashReportFilter {
    // Skips errors with a known noisy cause anywhere in the cause chain and reports about half of the rest.
    @JvmStatic
    fun reportCrash(e: Throwable) {
        val shouldIgnore = generateSequence(e) { it.cause }.any { it is IllegalStateException ||
                it.message?.contains("Error in Showing Dialog")==true
        }
        if (shouldIgnore)
            return

        // Sampling is decided afresh on each call, so the same error can be sent one time and
        // dropped the next.
        if (Random.nextDouble() < 0.5) {
            Sentry.captureException(e) { it.level = SentryLevel.ERROR }
        }
    }
}

package com.lorvotro.analytics.log

/** Reports this error through CrashReportFilter (its sampling and ignore rules apply). */
fun Throwable.reportCrash() = CrashReportFilter.reportCrash(this)

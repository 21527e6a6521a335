package app.crypto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Calendar days from today until this date ("yyyy-MM-dd", any time part after it is ignored); a
 * past date gives a negative count and an unreadable one 0.
 */
fun String.dayDifference(): Long {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val date = runCatching { format.parse(take(10)) }.getOrNull() ?: return 0
    val today = format.parse(format.format(Date()))!!
    return Math.round((date.time - today.time) / TimeUnit.DAYS.toMillis(1).toDouble())
}

package app.crypto

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Whole days from now until this date ("yyyy-MM-dd", any time part after it is ignored); a past
 * date gives a negative count and an unreadable one 0.
 */
fun String.dayDifference(): Long {
    val date = runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(take(10))
    }.getOrNull() ?: return 0
    return TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis())
}

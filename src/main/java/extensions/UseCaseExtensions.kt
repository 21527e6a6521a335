package extensions

import app.crypto.CryptoUtils
import io.reactivex.Single

/** Runs a use case that takes no parameter; the caller names the result type it expects. */
@Suppress("UNCHECKED_CAST")
fun <R> CryptoUtils.executeAsSingle(): Single<R> = execute(Unit) as Single<R>

fun CryptoUtils.execute(): Single<*> = execute(Unit)

/** Cuts text longer than max characters to its first max characters followed by "…". */
fun truncateWithEllipsis(max: Int, text: String?): String? =
    if (text == null || text.length <= max) text else text.substring(0, max) + "…"

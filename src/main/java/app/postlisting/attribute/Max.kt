/*
 * Checks that a value stays at or below a limit, then passes the value on to the next check in the
 * chain.
 */
package app.postlisting.attribute

import org.osmdroid.tileprovider.modules.UseCaseRxKt

data class Max(
    val message: String,
    val value: Long,
    val validation: UseCaseRxKt?,
) : UseCaseRxKt() {
    override fun g(): UseCaseRxKt? {
        return validation
    }

    override fun t(o: Any?): Pair<Boolean, String> {
        // Strings are compared by length, numbers by value; null and other types pass.
        val success = when (o) {
            null -> true
            is String -> o.length <= value.toInt()
            is Long, is Int, is Short, is Byte -> (o as Number).toLong() <= value
            is Float, is Double -> (o as Number).toDouble() <= value.toDouble()
            else -> true
        }
        val next = validation?.t(o) ?: true to ""
        // This check's own failure wins: with value 5, 'abcdef' has length 6 and returns this
        // message even if the next check passes.
        return if (success) next else Pair(false, message)
    }
}

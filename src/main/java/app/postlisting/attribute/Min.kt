/*
 * Checks that a value is at least a limit, then runs the next check in the chain, if there is one.
 */
package app.postlisting.attribute

import org.osmdroid.tileprovider.modules.UseCaseRxKt

data class Min(
    val message: String,
    val value: Number,
    val validation: UseCaseRxKt?,
) : UseCaseRxKt() {
    override fun g(): UseCaseRxKt? {
        return validation
    }

    override fun t(o: Any?): Pair<Boolean, String> {
        // Strings are compared by length, numbers by value; null and other types pass.
        val success = when (o) {
            null -> true
            is String -> o.length >= value.toInt()
            is Long, is Int, is Short, is Byte -> (o as Number).toLong() >= value.toLong()
            is Float, is Double -> (o as Number).toDouble() >= value.toDouble()
            else -> true
        }
        val next = validation?.t(o) ?: true to ""
        // On success the next check's result is returned. With value 3, 'ab' has length 2 and
        // fails with this message.
        return if (success) next else Pair(false, message)
    }
}

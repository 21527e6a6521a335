/*
 * Fails null or blank input, then runs the next check in the chain.
 */
package app.postlisting.attribute

import org.osmdroid.tileprovider.modules.UseCaseRxKt

data class Required(
    val message: String,
    val validation: UseCaseRxKt?,
) : UseCaseRxKt() {
    override fun g(): UseCaseRxKt? {
        return validation
    }

    override fun t(o: Any?): Pair<Boolean, String> {
        // Null becomes an empty string, so null and whitespace-only input both fail.
        val string = o?.toString() ?: ""
        val success = string.isNotBlank()
        val next = validation?.t(o) ?: true to ""
        return if (success) next else Pair(false, message)
    }
}

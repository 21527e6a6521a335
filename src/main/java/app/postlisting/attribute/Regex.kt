/*
 * Checks a value's text against a pattern, then runs the next check in the chain.
 */
package app.postlisting.attribute

import org.osmdroid.tileprovider.modules.UseCaseRxKt

data class Regex(
	val message: String,
	val value: String,
	val validation: UseCaseRxKt?,
) : UseCaseRxKt() {
	override fun g(): UseCaseRxKt? {
		return validation
	}

	override fun t(o: Any?): Pair<Boolean, String> {
		// Null or blank input passes; otherwise the whole text must match, so [0-9]+ rejects 12a.
		val success = if (o == null || o.toString().isBlank()) true
		else o.toString().matches(kotlin.text.Regex(value))
		val next = validation?.t(o) ?: true to ""
		return if (success) next else Pair(false, message)
	}
}

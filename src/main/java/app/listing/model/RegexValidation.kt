/*
 * Pairs a pattern string with its message, and toString labels it Regex.
 */
package app.listing.model

data class RegexValidation(
    val message: String,
    val value: String
) : DomainValidation() {
    override fun toString(): String = "Regex(message=$message, value=$value)"
}

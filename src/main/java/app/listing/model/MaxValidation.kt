/*
 * Pairs a Long maximum with its message, and toString labels it Max.
 */
package app.listing.model

data class MaxValidation(
    val message: String,
    val value: Long
) : DomainValidation() {
    override fun toString(): String = "Max(message=$message, value=$value)"
}

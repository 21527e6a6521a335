/*
 * Pairs a Long minimum with its message, and toString labels it Min.
 */
package app.listing.model

data class MinValidation(
    val message: String,
    val value: Long
) : DomainValidation() {
    override fun toString(): String = "Min(message=$message, value=$value)"
}

/*
 * Holds only a message, and toString labels it Required without the Validation suffix.
 */
package app.listing.model

data class RequiredValidation(
    val message: String
) : DomainValidation() {
    override fun toString(): String = "Required(message=$message)"
}

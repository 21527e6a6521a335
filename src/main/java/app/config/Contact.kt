package app.config

/**
 * All three fields are non-null Strings, and equality compares every one.
 */
data class Contact(
    @J0.c("tel") val phone: String,
    @J0.c("email") val email: String,
    @J0.c("internationalTel") val internationalTel: String,
)

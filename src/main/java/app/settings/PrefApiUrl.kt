/*
 * Pairs an API URL with whether it is a custom one.
 */
package app.settings

data class PrefApiUrl(
    val url: String,
    val isCustom: Boolean,
)

/*
 * Pairs a config string with a flag for a failed new fetch.
 */
package app.settings

data class ConfigData(
    val config: String,
    val isNewFetchFailed: Boolean,
)

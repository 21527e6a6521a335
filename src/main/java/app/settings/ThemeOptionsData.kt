/*
 * Pairs theme options text with a flag for a failed new fetch.
 */
package app.settings

data class ThemeOptionsData(
    val themeOptions: String,
    val isNewFetchFailed: Boolean,
)

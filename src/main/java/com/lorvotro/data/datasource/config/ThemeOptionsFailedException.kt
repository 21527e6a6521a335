/*
 * Exception raised by getThemeOptionsInternal when the FAIL_THEME_OPTIONS_REQUEST preference
 * forces the theme options request to fail.
 */
package com.lorvotro.data.datasource.config

class ThemeOptionsFailedException : Exception("Theme options failed for test purpose by force")

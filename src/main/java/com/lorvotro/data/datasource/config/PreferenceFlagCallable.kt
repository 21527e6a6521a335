/*
 * Reads a boolean failure flag from shared preferences when called, so an Rx chain can start from
 * Observable.fromCallable. The owner's preferencesHelper must be an AppPreferences or the cast
 * throws ClassCastException, and a missing key reads as false.
 */
package com.lorvotro.data.datasource.config

import com.lorvotro.core.common.data.preferences.AppPreferences
import java.util.concurrent.Callable

class PreferenceFlagCallable(
    val owner: SmartGetConfigDataSource,
    val variant: Int
) : Callable<Boolean> {
    // Variant 0 reads the theme options flag, any other value the config flag.
    override fun call(): Boolean {
        return when (variant) {
            0 -> (owner.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("FAIL_THEME_OPTIONS_REQUEST", false)
            else -> (owner.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("FAIL_CONFIG_REQUEST", false)
        }
    }
}

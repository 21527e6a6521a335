package com.lorvotro.data.datasource.staticdata

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import javax.inject.Inject

/**
 * Resolves which app-version breaking points still have to be applied after an upgrade.
 *
 *  - The previous app version is taken from `PREVIOUS_APP_VERSION`, falling back to
 *    `APP_VERSION` only when it is a valid (`< 7_000_700`) value.
 *  - If no previous version can be resolved, nothing has to be refetched.
 *  - A breaking point `v` in [StaticDataVersions.supportedVersions] is returned iff
 *    `prevVersion + 1 <= v <= 7_000_700 && v !in appliedBreakingPoints`.
 */
class BreakingPointRefetchPolicy @Inject constructor(
    private val preferencesHelper: PreferencesStore
) {

    @Suppress("MagicNumber")
    fun getUnappliedVersions(currentVersion: Int): kotlin.collections.List<Number> {
        // Throws ClassCastException unless the injected store is an AppPreferences.
        val helper = preferencesHelper as AppPreferences
        val previousVersionFromSystem: Int =
            helper.sharedPreferences.getInt("PREVIOUS_APP_VERSION", -1)
        val previousVersionFromApp: Int =
            helper.sharedPreferences.getInt("APP_VERSION", -1)
        // Any non-negative PREVIOUS_APP_VERSION wins, even one at or above 7_000_700.
        val prevVersion = if (previousVersionFromSystem >= 0) {
            previousVersionFromSystem
        } else if (previousVersionFromApp in 0 until 7_000_700) {
            previousVersionFromApp
        } else {
            -1
        }

        return if (prevVersion < 0) {
            kotlin.collections.emptyList()
        } else {
            // E.g. a prevVersion of 7_000_500 keeps supported versions 7_000_501 to 7_000_700 that
            // are not yet applied. The applied set is read again for each version.
            StaticDataVersions.supportedVersions.filter { version ->
                val versionInt = version.toInt()
                prevVersion + 1 <= versionInt &&
                        versionInt <= 7_000_700 &&
                        !helper.getAppliedBreakingPoints().contains(versionInt)
            }
        }
    }
}

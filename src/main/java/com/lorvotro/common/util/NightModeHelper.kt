/*
 * Applies and reads the app's night mode setting. setNightMode hands a mode to AppCompat, stores
 * it both in the AppPreferences cache and in shared preferences under "NIGHT_MODE_STATE", then
 * recreates the activity. currentNightMode reads it back from the cache first and from storage
 * second. isDarkMode reduces that mode to yes or no, and asks the system configuration when the
 * mode follows the system.
 */
package com.lorvotro.common.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import javax.inject.Inject

class NightModeHelper @Inject constructor(
    val context: Context,
    val preferencesHelper: PreferencesStore
) {

    /**
     * preferencesHelper is cast to AppPreferences here and in currentNightMode, so any other
     * PreferencesStore implementation throws ClassCastException.
     */
    fun setNightMode(activity: FragmentActivity, mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        (preferencesHelper as AppPreferences).cachedValue = mode
        // The cache is set before this write, so currentNightMode returns the new mode without
        // waiting for the edit to be applied.
        preferencesHelper.sharedPreferences.edit {
            putInt("NIGHT_MODE_STATE", mode)
        }
        activity.recreate()
    }

    /** The cached mode, else the one stored under "NIGHT_MODE_STATE", else MODE_NIGHT_NO. */
    val currentNightMode: Int
        get() = (preferencesHelper as AppPreferences).cachedValue ?: preferencesHelper.sharedPreferences.getInt(
            "NIGHT_MODE_STATE",
            MODE_NIGHT_NO
        )

    fun isDarkMode(): Boolean {
        // 1 -> Night Mode Off
        // 2 -> Night Mode On
        // -1 -> FOLLOW_SYSTEM
        // -100 -> UNSPECIFIED, follows the system as well

        return if (currentNightMode == MODE_NIGHT_UNSPECIFIED || currentNightMode == MODE_NIGHT_FOLLOW_SYSTEM) {
            // Keeps only the night bits of uiMode; for example, under a dark system theme the
            // masked value equals UI_MODE_NIGHT_YES and this returns true.
            context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } else currentNightMode == MODE_NIGHT_YES
    }
}

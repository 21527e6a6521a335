/*
 * Performs one shared-preferences read or write, chosen by switchIndex, through the owner's
 * preferencesHelper, which must be an AppPreferences or the cast throws.
 */
package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.preferences.AppPreferences
import java.util.concurrent.Callable

class LocationPreferenceCallable(
    val owner: LocationDataSourceImpl,
    val switchIndex: Int
) : Callable<Any?> {

    // 0 reads the "location changed" flag, 1 marks it as shown, any other index stops asking for the location permission
    override fun call(): Any? {
        return when (switchIndex) {
            0 -> {
                (owner.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("LOCATION_CHANGED_SHOWN", false)
            }
            1 -> {
                val editor = (owner.preferencesHelper as AppPreferences).sharedPreferences.edit()
                editor.putBoolean("LOCATION_CHANGED_SHOWN", true)
                // apply() stores the change asynchronously, so the Completable can finish before
                // the change reaches disk. Both write branches return Unit.
                editor.apply()
                Unit
            }
            else -> {
                val editor = (owner.preferencesHelper as AppPreferences).sharedPreferences.edit()
                editor.putBoolean("LOCATION_ASK_PERMISSION", false)
                editor.apply()
            }
        }
    }
}

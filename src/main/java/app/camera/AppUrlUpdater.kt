/*
 * Stores a new API URL and its flags in shared preferences. When a different URL was stored
 * before, it first wipes the cached user, favorite and chat data and the login keys. call returns
 * whether the new URL differs from the stored one.
 */
package app.camera

import com.lorvotro.core.common.data.preferences.AppPreferences
import java.util.concurrent.Callable

class AppUrlUpdater(
    private val owner: LocalDataStore,
    private val apiUrl: String,
    private val customUrl: Boolean,
    private val failConfigRequest: Boolean
) : Callable<Boolean> {

    override fun call(): Boolean {
        val sharedPreferences = (owner.preferencesHelper as AppPreferences).sharedPreferences
        val prevApiUrl = sharedPreferences.getString("APP_URL", null)

        // This is also true when no URL was stored yet (null compared with the new URL), but
        // nothing is wiped in that case, because the chain below needs a non-null previous URL.
        val isCustomChanged = prevApiUrl != apiUrl

        // A different, previously stored URL invalidates all locally cached user data
        prevApiUrl?.takeIf { isCustomChanged }?.let {
            owner.userDao.remove()
            owner.favoriteAdDao.removeAll()
            owner.chatDao.removeAll()
            owner.chatUnreadDao.removeAll()
            with(sharedPreferences.edit()) {
                remove("X_TICKET")
                apply()
            }
            with(sharedPreferences.edit()) {
                remove("USER_ID")
                apply()
            }
            with(sharedPreferences.edit()) {
                remove("USER_MOBILE_NUMBER")
                apply()
            }
            with(sharedPreferences.edit()) {
                remove("CHAT_ID")
                apply()
            }
        }
        // These values are written on every call, whether or not the URL changed; apply saves
        // asynchronously, so call returns before the data reaches disk.
        with(sharedPreferences.edit()) {
            putString("APP_URL", apiUrl)
            putBoolean("APP_URL_IS_CUSTOM", customUrl)
            apply()
        }

        with(sharedPreferences.edit()) {
            putBoolean("FAIL_CONFIG_REQUEST", failConfigRequest)
            apply()
        }
        return isCustomChanged
    }
}

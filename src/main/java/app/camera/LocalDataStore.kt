/*
 * Groups the preferences, the user, favorite ad and chat DAOs, and the device id generator behind
 * one injection point. AppUrlUpdater wipes data through these DAOs, and both AppUrlUpdater and
 * BackgroundTask cast preferencesHelper to AppPreferences.
 */
package app.camera

import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.preferences.PreferencesStore
import app.db.dao2.ChatTransactionDao
import app.db.dao2.ChatUnreadDao
import javax.inject.Inject

class LocalDataStore @Inject constructor(
    val preferencesHelper: PreferencesStore,
    val userDao: UserDao,
    val favoriteAdDao: FavoriteAdDao,
    val chatDao: ChatTransactionDao,
    val chatUnreadDao: ChatUnreadDao,
    val deviceUUIDGenerator: DeviceUUIDGenerator
) : LocalDataSource

/*
 * Implements AppVersionDataSource, holding an app version data service and a preferences store
 * supplied through injection.
 */
package app.repository

import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.network.AppVersionDataService
import javax.inject.Inject

class AppVersionRepository @Inject constructor(
    val dataService: AppVersionDataService,
    val preferences: PreferencesStore
) : AppVersionDataSource

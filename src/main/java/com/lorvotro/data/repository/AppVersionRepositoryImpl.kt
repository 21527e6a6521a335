/*
 * Fetches the server's app version answer and works out from shared preferences whether this run
 * is a fresh install, a repeat of the same version, or the first run after an update.
 * getInstallationState writes the preferences as it decides, so a call made right after a first
 * install reports 0.
 */
package com.lorvotro.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.lorvotro.core.common.data.preferences.AppPreferences
import app.repository.AppVersionDataSource
import app.repository.AppVersionRepository as AppVersionDataSourceImpl
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.install.InstallationState
import repository.AppVersionRepository
import io.reactivex.Single
import javax.inject.Inject

class AppVersionRepositoryImpl @Inject constructor(
    private val appVersionDataSource: AppVersionDataSource
) : AppVersionRepository {

    override fun getAppVersion(): Single<AppVersionObject> =
        org.osmdroid.tileprovider.modules.CompletableUseCase.mapSingleErrors(
            (appVersionDataSource as AppVersionDataSourceImpl).dataService.getAppVersion()
        ).map {
            // InstallationSelectorVersion.select builds the domain object from the answer, after
            // mapSingleErrors has converted any errors.
            InstallationSelectorVersion.select(it)
        }

    // -1: first run, 0: same version as before, 1: updated from an older version
    override fun getInstallationState(): Single<InstallationState> {
        val prefs: SharedPreferences =
            ((appVersionDataSource as AppVersionDataSourceImpl).preferences as AppPreferences).sharedPreferences
        // Traced cases: with no keys stored (IS_FIRST_RUN defaults to true, APP_VERSION to -1) the
        // result is -1. IS_FIRST_RUN false with APP_VERSION at 7000700 or above gives 0. A stored
        // APP_VERSION below 7000700, such as 7000600, gives 1. IS_FIRST_RUN false with no
        // APP_VERSION also gives 1 and stores -1 as the previous version.
        val installationState: Single<Int> =
            if ((prefs.getBoolean("IS_FIRST_RUN", true) || prefs.getInt("APP_VERSION", -1) != -1) &&
                prefs.getInt("APP_VERSION", -1).let { it < 0 || it >= 7000700 }
            ) {
                if (!prefs.getBoolean("IS_FIRST_RUN", true) && prefs.getInt("APP_VERSION", -1) != -1) {
                    Single.just(0)
                } else {
                    // On a first run, stores 7000700 as APP_VERSION and sets IS_FIRST_RUN to
                    // false, so the next call takes the 0 branch.
                    prefs.edit { putInt("APP_VERSION", 7000700) }
                    prefs.edit { putBoolean("IS_FIRST_RUN", false) }
                    Single.just(-1)
                }
            } else {
                // Reads the old version before overwriting it, so PREVIOUS_APP_VERSION keeps the
                // value that was stored before.
                val previousVersion = prefs.getInt("APP_VERSION", -1)
                prefs.edit { putInt("PREVIOUS_APP_VERSION", previousVersion) }
                prefs.edit { putInt("APP_VERSION", 7000700) }
                Single.just(1)
            }
        return installationState.map {
            InstallationStateSelector.select(it)
        }
    }
}

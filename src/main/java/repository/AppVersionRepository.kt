/*
 * Reads the app version and the installation state, each once as a Single.
 */
package repository

import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.install.InstallationState
import io.reactivex.Single


interface AppVersionRepository {
    fun getAppVersion(): Single<AppVersionObject>
    fun getInstallationState(): Single<InstallationState>
}

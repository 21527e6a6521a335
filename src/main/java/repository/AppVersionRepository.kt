package repository

import io.reactivex.Single


interface AppVersionRepository {
    fun getAppVersion(): Single<*>
    fun getInstallationState(): Single<*>
}

package debuginfo

import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import io.reactivex.Single
import javax.inject.Inject

class SetDebugInfoUseCase @Inject constructor(
    private val preferencesHelper: PreferencesStore,
    private val transformer: SingleTransformerBase
) {

    /**
     * Stores the address, its custom flag and the fail-config-request flag that GetDebugInfoUseCase
     * reads back; emits true once written.
     */
    @Suppress("UNCHECKED_CAST")
    fun executeSingle(info: ConnectionInfo): Single<Boolean> = (Single.fromCallable {
        (preferencesHelper as AppPreferences).sharedPreferences.edit()
            .putString("APP_URL", info.url)
            .putBoolean("APP_URL_IS_CUSTOM", info.isCustom)
            .putBoolean("FAIL_CONFIG_REQUEST", info.isFailConfigRequest)
            .commit()
    }.compose(transformer) as Single<Boolean>)
}

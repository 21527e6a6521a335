package debuginfo

import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.DebugObject
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * The stored connection settings (API url, whether it was set by hand, the fail-config flag) and the device id.
 */
class GetDebugInfoUseCase @Inject constructor(
    private val preferencesHelper: PreferencesStore,
    private val deviceUUIDGenerator: DeviceUUIDGenerator
) {

    /**
     * Read when subscribed; the url is null when none was stored.
     */
    fun buildMaybe(param: Unit): Maybe<DebugObject> = Maybe.fromCallable {
        val appUrl = preferencesHelper.getAppUrl()
        DebugObject(
            url = appUrl?.url,
            isCustom = appUrl?.isCustom.orFalse(),
            isFailConfigRequest = (preferencesHelper as AppPreferences).sharedPreferences.getBoolean("FAIL_CONFIG_REQUEST", false),
            deviceId = deviceUUIDGenerator.id
        )
    }

    fun executeMaybe(param: Unit): Maybe<DebugObject> = buildMaybe(param)
}

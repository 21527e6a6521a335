/*
 * Backs a debug screen that reads and writes connection settings. On creation it loads the stored
 * debug info once and publishes the fail-config flag, the device id and, for custom urls only, a
 * shortened base url. setEnvironment turns an environment choice into an API url and saves it
 * through the extension setConnectionInfo, whose result lands in connectionState.
 */
package com.lorvotro.presentation.ui.debug.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.view.BaseViewModel
import debuginfo.ConnectionInfo
import debuginfo.GetDebugInfoUseCase
import debuginfo.SetDebugInfoUseCase
import java.util.regex.Pattern
import javax.inject.Inject

class DebugViewModel @Inject constructor(
    val setDebugInfoUseCase: SetDebugInfoUseCase,
    getDebugInfoUseCase: GetDebugInfoUseCase
) : BaseViewModel() {

    /**
     * Set from each save's result; stays unset until a setConnectionInfo call completes.
     */
    val connectionState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only set when the stored info is custom; otherwise it keeps its previous value, which is
     * none at first.
     */
    val baseUrl: MutableLiveData<String> = MutableLiveData()
    val failConfigRequest: MutableLiveData<Boolean> = MutableLiveData()
    val deviceId: MutableLiveData<String> = MutableLiveData()

    init {
        getDebugInfoUseCase.executeMaybe(Unit).subscribe({

            failConfigRequest.value = it.isFailConfigRequest

            // drop the five-character path suffix from a custom url
            val myBaseUrl = it.url?.let { url ->
                if (it.isCustom) url else null
            }?.run {
                replaceRange(length - 5, length, "").toString()
            }

            myBaseUrl?.run {
                baseUrl.value = this
            }

            deviceId.value = it.deviceId
        }, {
            // errors are ignored
        }).addDisposable(null)
    }

    fun setEnvironment(
        environment: Environment,
        isCustom: Boolean,
        ip: String?
    ) {
        val url: String = when (environment) {
            Environment.LIVE -> "https://www.classifieds.example/api/"
            Environment.STAGING -> "https://staging.testhost.example/api/"
            Environment.PR -> {
                //check if ip is not null and valid
                if (ip != null && Pattern.compile("^(?:(?:1?\\d{1,2}|2[0-4][0-9]|25[0-5])\\.){3}(?:1?\\d{1,2}|2[0-4][0-9]|25[0-5]):\\d{2,}$")
                        .matcher(ip).find()
                ) {
                    "http://$ip/api/"
                } else
                    String.format("https://pr%s.testhost.example/api/", ip)
            }
        }

        // Environment choices always clear the fail-config flag; only direct setConnectionInfo
        // callers can set it.
        url.setConnectionInfo(isCustom, false)
    }

    fun String.setConnectionInfo(
        isCustom: Boolean,
        isFailConfigRequest: Boolean
    ) {
        // Passes the url first, then the fail flag, then the custom flag, which is not the order
        // of this method's parameters.
        ConnectionInfo(this, isFailConfigRequest, isCustom).let { info ->
            setDebugInfoUseCase.executeSingle(info).handleSingleError().subscribe({
                connectionState.value = it as Boolean?
            }, {
                // errors are ignored
            }).addDisposable(null)
        }
    }

    /** The same as url.setConnectionInfo(isCustom, isFailConfigRequest), for callers outside this class. */
    @JvmName("setConnectionInfoOf")
    fun setConnectionInfo(url: String, isCustom: Boolean, isFailConfigRequest: Boolean) =
        url.setConnectionInfo(isCustom, isFailConfigRequest)

    /** Keeps the chat connection's log lines for the log viewer, or stops keeping them (LOG_VIEW_ENABLED). */
    fun setChatLogEnabled(enabled: Boolean) {
        (getPreferencesHelper() as AppPreferences).sharedPreferences.edit().putBoolean("LOG_VIEW_ENABLED", enabled).apply()
    }

    enum class Environment {
        LIVE, STAGING, PR
    }
}

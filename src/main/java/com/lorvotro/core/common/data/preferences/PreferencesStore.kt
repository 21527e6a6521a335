package com.lorvotro.core.common.data.preferences

import app.settings.ConfigData
import app.settings.PrefApiUrl
import com.lorvotro.domain.entity.ThemeOptionsObject
import io.reactivex.Observable

/**
 * The settings kept in SharedPreferences that the app reads and writes.
 */
interface PreferencesStore {
    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun getString(key: String, defValue: String?): String?

    fun getAppUrl(): PrefApiUrl?

    fun getXTicket(): String?

    /** Whether chats open in the web view (the remote config's flag, stored as IS_WEB_CHAT_ENABLED). */
    fun getIsWebChatEnabled(): Boolean? = getBoolean("IS_WEB_CHAT_ENABLED", false)

    fun setToken(token: String?)

    fun setTempCameraImageFilePath(value: String?)

    fun getUserId(): Long?

    fun getMatomoConfig(): Triple<Boolean, String, Int>

    fun getAppliedBreakingPoints(): Set<Int>

    fun getConfigObservable(): Observable<ConfigData>

    fun getThemeOptions(): ThemeOptionsObject?

    fun setLocationRequestedAlreadyShown()

    fun getLocationRequestedAlreadyShown(): Boolean

    fun setHasChangeLocationDialogShown(value: Boolean)

    fun hasChangeLocationDialogShown(): Boolean

    fun getUserMobileNumber(): String?

    /** The signed-in user's mobile number, read back by [getUserMobileNumber]. */
    fun setUserMobileNumber(userMobileNumber: String?)

    fun isClaritySdkEnabled(): Boolean?

    fun getBiApiEnabledConfig(): Boolean

    fun loadAdDraft(): String?

    fun saveAdDraft(draft: String)

    fun removeAdDraft()
}

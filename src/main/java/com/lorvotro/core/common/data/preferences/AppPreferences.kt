/*
 * Reads and writes app settings in one SharedPreferences store through the PreferencesHelper
 * interface, using the key names in the companion object. Most writes use apply(), which returns
 * before the data reaches disk; only the temporary camera path uses commit(). Config and theme
 * text are also held in BehaviorSubjects that are seeded at construction from storage or from the
 * injected defaults. Change them only through setConfig and setThemeOptions, which write to
 * storage and to the subject together, so getConfigObservable subscribers and getThemeOptions see
 * the update.
 */
package com.lorvotro.core.common.data.preferences

import android.content.SharedPreferences
import app.settings.ConfigData
import app.settings.PrefApiUrl
import app.settings.ThemeOptionsData
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.domain.entity.ThemeOptionsObject
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import com.microsoft.clarity.preferences.PreferencesHelper

/**
 * A wrapper class above [SharedPreferences] to hide editing mechanism
 */

class AppPreferences @Inject constructor(
    val sharedPreferences: SharedPreferences,
    @Named("DEFAULT_CONFIG_DAGGER_NAME")
    private val defaultConfig: String,
    @Named("DEFAULT_THEME_DAGGER_NAME")
    private val defaultTheme: String
) : PreferencesHelper {

    var cachedValue: Int? = null

    /**
     * Seeded once, when the object is built: from the stored config, or from defaultConfig when
     * none is stored, with the failed flag false. A BehaviorSubject replays this latest value to
     * each new subscriber.
     */
    private val configSubject: BehaviorSubject<ConfigData> =
        BehaviorSubject.create<ConfigData>().apply {
            sharedPreferences.getString(KEY_CONFIG, defaultConfig)?.let { onNext(ConfigData(it, false)) }
        }

    /**
     * Seeded the same way as configSubject, from the stored theme options or from defaultTheme.
     */
    private val themeSubject: BehaviorSubject<ThemeOptionsData> =
        BehaviorSubject.create<ThemeOptionsData>().apply {
            sharedPreferences.getString(KEY_THEME_OPTIONS, defaultTheme)
                ?.let { onNext(ThemeOptionsData(it, false)) }
        }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    override fun getString(key: String, defValue: String?): String? = sharedPreferences.getString(key, defValue)

    /**
     * Returns null when no URL has been stored. Otherwise the custom flag defaults to false when
     * it was never written.
     */
    override fun getAppUrl(): PrefApiUrl? {
        with(sharedPreferences) {
            getString(KEY_APP_URL, null)?.let { apiUrl ->
                return PrefApiUrl(apiUrl, getBoolean(KEY_APP_URL_IS_CUSTOM, false))
            }
        }
        return null
    }

    override fun isNpsConditionSatisfied(): Boolean = sharedPreferences.getBoolean(KEY_NPS_SHOULD_BE_SHOWN, false)

    override fun npsShown(): Boolean = sharedPreferences.getBoolean(KEY_NPS_SHOWN, false)

    override fun setNpsShown(shown: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NPS_SHOWN, shown).apply()
    }

    override fun resetNpsConditionParams() {
        sharedPreferences.edit().putBoolean(KEY_NPS_SHOULD_BE_SHOWN, false).apply()
    }

    override fun isVentureInitPackEnabled(): Boolean = sharedPreferences.getBoolean(KEY_VENTURE_INIT_PACK, false)

    override fun getXTicket(): String? {
        return sharedPreferences.getString(X_TICKET, "")
    }

    /** The session token that [getXTicket] reads back. */
    override fun setToken(token: String?) {
        sharedPreferences.edit().putString(X_TICKET, token).apply()
    }

    /**
     * A null value removes the key rather than storing null. commit() writes synchronously before
     * this returns, unlike the apply() calls used elsewhere.
     */
    override fun setTempCameraImageFilePath(value: String?) {
        with(sharedPreferences.edit()) {
            if (value == null) {
                remove(KEY_TEMP_CAMERA_IMAGE_FILE_PATH)
            } else {
                putString(KEY_TEMP_CAMERA_IMAGE_FILE_PATH, value)
            }
        }.commit()
    }

    /**
     * Accepts an id stored as a Long or as a String. Reading a String slot with getLong throws
     * ClassCastException, so that case is parsed instead. Any value of zero or below means no
     * user: "42" gives 42, while "abc" becomes -1 and so gives null.
     */
    override fun getUserId(): Long? {
        val userIdValue = try {
            sharedPreferences.getLong(KEY_USER_ID, -1)
        } catch (e: ClassCastException) {
            sharedPreferences.getString(KEY_USER_ID, "-1")?.toLongOrNull() ?: -1
        }

        return if (userIdValue > 0) userIdValue else null
    }

    /**
     * Returns (enabled, url, siteId). When nothing is stored, this is tracking disabled, the
     * built-in URL and site id 3. A null URL becomes an empty string.
     */
    override fun getMatomoConfig(): Triple<Boolean, String, Int> {
        val enable = sharedPreferences.getBoolean(KEY_MATOMO_TOGGLE, false)
        val url = sharedPreferences.getString(KEY_MATOMO_URL, MATOMO_DEFAULT_URL)
        val siteId = sharedPreferences.getInt(KEY_MATOMO_SITE_ID, MATOMO_DEFAULT_SITE_ID)
        return Triple(enable, url ?: "", siteId)
    }

    /**
     * Parses the comma-separated text written by setAppliedBreakingPoints. Parts that are not
     * integers are dropped and duplicates collapse: "3,5,x,5" gives {3, 5}. Blank text gives an
     * empty set.
     */
    override fun getAppliedBreakingPoints(): Set<Int> {
        val value = sharedPreferences.getString(
            KEY_APPLIED_STATIC_DATA_BREAKING_POINTS,
            ""
        ).orEmpty()
        if (value.isBlank()) return emptySet()
        return value.split(",").mapNotNull { it.toIntOrNull() }.toSet()
    }

    /**
     * An empty set is stored as blank text, which getAppliedBreakingPoints reads back as an empty
     * set.
     */
    fun setAppliedBreakingPoints(points: Set<Int>) {
        sharedPreferences.edit().putString(KEY_APPLIED_STATIC_DATA_BREAKING_POINTS, points.joinToString(",")).apply()
    }

    /**
     * hide() stops callers from casting back to the subject and emitting their own values. The
     * filter drops entries whose config text fails isNotNullOrEmpty.
     */
    override fun getConfigObservable(): Observable<ConfigData> {
        return configSubject.hide()
            .filter { it.config.isNotNullOrEmpty() }
    }

    /** Stores a fetched config and emits it; null (a failed fetch) re-emits the stored one marked failed. */
    fun setConfig(config: String?) {
        // Only non-null text is persisted. On a null argument, nothing is emitted if the subject
        // holds no value yet. The second ConfigData argument is true exactly when the argument was
        // null.
        config?.let { sharedPreferences.edit().putString(KEY_CONFIG, it).apply() }
        (config ?: configSubject.value?.config)?.let { configSubject.onNext(ConfigData(it, config == null)) }
    }

    /** Same as setConfig, for the theme options. */
    fun setThemeOptions(themeOptions: String?) {
        // A null argument leaves the stored theme options unchanged, as with setConfig.
        themeOptions?.let { sharedPreferences.edit().putString(KEY_THEME_OPTIONS, it).apply() }
        (themeOptions ?: themeSubject.value?.themeOptions)?.let { themeSubject.onNext(ThemeOptionsData(it, themeOptions == null)) }
    }

    /** The latest theme options; null when none are stored or the text does not parse. */
    override fun getThemeOptions(): ThemeOptionsObject? =
        ThemeOptionsObject.fromJsonStringToThemeOptions(themeSubject.value?.themeOptions)

    override fun setLocationRequestedAlreadyShown() {
        sharedPreferences.edit().putBoolean(KEY_LOCATION_REQUEST_SHOWN, true).apply()
    }

    override fun getLocationRequestedAlreadyShown(): Boolean =
        sharedPreferences.getBoolean(KEY_LOCATION_REQUEST_SHOWN, false)

    override fun setHasChangeLocationDialogShown(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CHANGE_LOCATION_DIALOG_SHOWN, value).apply()
    }

    override fun hasChangeLocationDialogShown(): Boolean =
        sharedPreferences.getBoolean(KEY_CHANGE_LOCATION_DIALOG_SHOWN, false)

    /**
     * This key is an inline literal, not a companion constant. setUserMobileNumber must use the
     * same spelling.
     */
    override fun getUserMobileNumber(): String? = sharedPreferences.getString("USER_MOBILE_NUMBER", null)

    override fun setUserMobileNumber(userMobileNumber: String?) {
        sharedPreferences.edit().putString("USER_MOBILE_NUMBER", userMobileNumber).apply()
    }

    /** The remote "clarity-sdk" toggle as stored under "CLARITY_SDK_TOGGLE"; off when never stored. */
    override fun isClaritySdkEnabled(): Boolean? = sharedPreferences.getBoolean("CLARITY_SDK_TOGGLE", false)

    /** The remote "bi-sdk" toggle as stored under "BI_SDK_TOGGLE"; off when never stored. */
    override fun getBiApiEnabledConfig(): Boolean = sharedPreferences.getBoolean("BI_SDK_TOGGLE", false)

    /**
     * A null toggle is stored as false, so getBiApiEnabledConfig then reports it as off.
     */
    fun setBiSdkToggle(biSdkToggle: Boolean?) {
        sharedPreferences.edit().putBoolean("BI_SDK_TOGGLE", biSdkToggle ?: false).apply()
    }

    /**
     * A null toggle is stored as false, the same as with setBiSdkToggle.
     */
    fun setClaritySdkToggle(claritySdkToggle: Boolean?) {
        sharedPreferences.edit().putBoolean("CLARITY_SDK_TOGGLE", claritySdkToggle ?: false).apply()
    }

    override fun loadAdDraft(): String? = sharedPreferences.getString(KEY_AD_DRAFT, null)

    /**
     * Overwrites any earlier draft. Only one draft is kept under KEY_AD_DRAFT.
     */
    override fun saveAdDraft(draft: String) {
        sharedPreferences.edit().putString(KEY_AD_DRAFT, draft).apply()
    }

    /**
     * After this call, loadAdDraft returns null until saveAdDraft runs again.
     */
    override fun removeAdDraft() {
        sharedPreferences.edit().remove(KEY_AD_DRAFT).apply()
    }

    /**
     * These strings are the names already written to storage on devices. Changing a value makes
     * the old data unreachable under the new name.
     */
    companion object {
        private const val KEY_USER_ID = "USER_ID"
        private const val KEY_AD_DRAFT = "POST_AD_DRAFT"
        private const val KEY_APP_URL = "APP_URL"
        private const val KEY_APP_URL_IS_CUSTOM = "APP_URL_IS_CUSTOM"
        private const val KEY_TEMP_CAMERA_IMAGE_FILE_PATH = "TEMP_CAMERA_IMAGE_FILE_PATH"
        private const val KEY_CONFIG = "CONGIF"
        private const val KEY_THEME_OPTIONS = "THEME_OPTIONS"
        private const val KEY_MATOMO_TOGGLE = "KEY_MATOMO_TOGGLE"
        private const val KEY_MATOMO_URL = "MATOMO_DEFAULT_URL"
        private const val MATOMO_DEFAULT_URL = "https://tracking.example/matomo.php"
        private const val KEY_MATOMO_SITE_ID = "MATOMO_SITE_ID"
        private const val MATOMO_DEFAULT_SITE_ID = 3
        private const val X_TICKET: String = "X_TICKET"
        private const val KEY_NPS_SHOWN = "NPS_SHOWN"
        private const val KEY_NPS_SHOULD_BE_SHOWN = "NPS_SHOULD_BE_SHOWN"
        private const val KEY_VENTURE_INIT_PACK = "VENTURE_INIT_PACK"
        private const val KEY_APPLIED_STATIC_DATA_BREAKING_POINTS =
            "APPLIED_STATIC_DATA_BREAKING_POINTS"
        private const val KEY_LOCATION_REQUEST_SHOWN = "LOCATION_REQUEST_SHOWN"
        private const val KEY_CHANGE_LOCATION_DIALOG_SHOWN = "HAS_CHANGE_LOCATION_DIALOG_ALREADY_SHOWN"
    }
}

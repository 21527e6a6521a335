/*
 * Keeps the app's settings, feature toggles, user identity, chat details and static-data version
 * numbers in one SharedPreferences store, each under a fixed string key. Most members are a setter
 * that writes one key through the core-ktx edit block, which applies the change when the block
 * ends, paired with a getter that reads it back with a default. The config and theme strings are
 * also pushed into two subjects: the constructor seeds them, setConfig and setThemeOptions emit
 * after writing, and the refresh methods re-emit the stored value. Night mode alone is also kept
 * in an in-memory field that getNightModeState reads first.
 */
package com.lorvotro.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.microsoft.clarity.ev.f
import com.microsoft.clarity.ft.a
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.tc.e
import com.microsoft.clarity.uc.c
import com.microsoft.clarity.vc.b

class AppPreferences(
    private val sharedPreferences: SharedPreferences,
    private val defaultConfig: String,
    private val defaultTheme: String
) : c {

    /**
     * Receives a wrapped config string from init, setConfig and refreshConfig; getConfigObservable
     * is the only way out.
     */
    private val configSubject = a<com.microsoft.clarity.vc.a>()
    /**
     * Receives a wrapped theme string from init, setThemeOptions and refreshThemeOptions.
     */
    private val themeSubject = a<com.microsoft.clarity.vc.c>()
    /**
     * Stays null until setNightModeState runs; after that it answers getNightModeState without
     * touching the store, and nothing here resets it.
     */
    private var nightModeCache: Int? = null

    /**
     * Seeds both subjects at construction so an early subscriber sees a value; getConfig and
     * getThemeOptions fall back to the constructor defaults when nothing is stored, and a null
     * result skips the emission.
     */
    init {
        getConfig()?.run { configSubject.onNext(com.microsoft.clarity.vc.a(this)) }
        getThemeOptions()?.run { themeSubject.onNext(com.microsoft.clarity.vc.c(this)) }
    }

    /**
     * With the key gone, getUserId reads the -1 default and reports null.
     */
    override fun clearUserId() {
        sharedPreferences.edit {
            remove("USER_ID")
        }
    }

    override fun setHomeAdsTotalCount(value: Long) {
        sharedPreferences.edit {
            putLong("HOME_ADS_TOTAL_COUNT", value)
        }
    }

    /**
     * Returns 0 until a count has been written.
     */
    override fun getHomeAdsTotalCount(): Long = sharedPreferences.getLong("HOME_ADS_TOTAL_COUNT", 0L)

    override fun setHomeAdsPage(value: Int) {
        sharedPreferences.edit {
            putInt("HOME_ADS_PAGE", value)
        }
    }

    /**
     * Returns 1 until a page has been written, so the page count starts at 1 rather than 0.
     */
    override fun getHomeAdsPage(): Int = sharedPreferences.getInt("HOME_ADS_PAGE", 1)

    override fun setChatId(chatId: String) {
        sharedPreferences.edit {
            putString("CHAT_ID", chatId)
        }
    }

    /**
     * isFirstRun defaults to true, so every launch counts as a first run until this writes false.
     */
    override fun setFirstRunDone() {
        sharedPreferences.edit {
            putBoolean("IS_FIRST_RUN", false)
        }
    }

    /**
     * Android's SharedPreferences treats putString with null as removing the key, so a null ticket
     * makes getXTicket return its "" default.
     */
    override fun setXTicket(xTicket: String?) {
        sharedPreferences.edit {
            putString("X_TICKET", xTicket)
        }
    }

    override fun setUserMobileNumber(userMobileNumber: String?) {
        sharedPreferences.edit {
            putString("USER_MOBILE_NUMBER", userMobileNumber)
        }
    }

    /**
     * The store is written first and then the value is emitted; a null argument is emitted as an
     * empty string.
     */
    override fun setThemeOptions(themeOptions: String?) {
        sharedPreferences.edit {
            putString("THEME_OPTIONS", themeOptions)
        }
        themeSubject.onNext(com.microsoft.clarity.vc.c(themeOptions ?: ""))
    }

    override fun setChatNotifications(showNotifications: Boolean) {
        sharedPreferences.edit {
            putBoolean("CHAT_NOTIFICATIONS", showNotifications)
        }
    }

    override fun setLocationRequestShown() {
        sharedPreferences.edit {
            putBoolean("LOCATION_REQUEST_SHOWN", true)
        }
    }

    /**
     * Declared nullable but never returns null: an absent key reads as false.
     */
    override fun getChangeLocationDialogShown(): Boolean? =
        sharedPreferences.getBoolean("HAS_CHANGE_LOCATION_DIALOG_ALREADY_SHOWN", false)

    /**
     * A null argument is stored as false, so it cannot be told apart from an explicit false later.
     */
    override fun setChangeLocationDialogShown(value: Boolean?) {
        sharedPreferences.edit {
            putBoolean("HAS_CHANGE_LOCATION_DIALOG_ALREADY_SHOWN", value ?: false)
        }
    }

    override fun setStaticDataTopFiltersVersion(value: Long) {
        sharedPreferences.edit {
            putLong("STATIC_DATA_TOP_FILTERS_VERSION", value)
        }
    }

    override fun getStaticDataTopFiltersVersion(): Long =
        sharedPreferences.getLong("STATIC_DATA_TOP_FILTERS_VERSION", 0)

    /**
     * A value stored as a long is read directly; a value stored as a string makes getLong throw
     * ClassCastException and is read through f() instead, with a null from either step becoming
     * -1.
     */
    override fun getUserId(): Long? {
        val value = try {
            sharedPreferences.getLong("USER_ID", -1)
        } catch (e: ClassCastException) {
            // The id may have been stored as a string
            sharedPreferences.getString("USER_ID", "-1")?.f() ?: -1L
        }

        // Only positive ids count: a stored 15 returns 15, while 0, -1 or a missing key all return
        // null.
        return if (value > 0) value else null
    }

    override fun clearChatId() {
        sharedPreferences.edit {
            remove("CHAT_ID")
        }
    }

    override fun setLogViewEnabled(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean("LOG_VIEW_ENABLED", enabled)
        }
    }

    /**
     * Reads true whenever the key is absent.
     */
    override fun isNewInstall(): Boolean {
        return sharedPreferences.getBoolean("IS_NEW_INSTALL", true)
    }

    /**
     * Always writes the same fixed number, whatever version is running; getAppVersion returns -1
     * until this has run once.
     */
    override fun saveAppVersion() {
        sharedPreferences.edit {
            putInt("APP_VERSION", 7000200)
        }
    }

    override fun getAppVersion(): Int {
        return sharedPreferences.getInt("APP_VERSION", -1)
    }

    override fun setStaticDataFeedbackVersion(value: Long) {
        sharedPreferences.edit {
            putLong("STATIC_DATA_FEEDBACK_VERSION", value)
        }
    }

    override fun getStaticDataFeedbackVersion(): Long {
        return sharedPreferences.getLong("STATIC_DATA_FEEDBACK_VERSION", 0)
    }

    /**
     * Like the toggle setters below it, null is stored as false, so the matching getter never
     * returns null even though it is declared nullable.
     */
    override fun setSelfServiceCreationToggle(selfServiceCreationToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("SELF_SERVICE_CREATION_TOGGLE", selfServiceCreationToggle ?: false)
        }
    }

    override fun getSelfServiceCreationToggle(): Boolean? {
        return sharedPreferences.getBoolean("SELF_SERVICE_CREATION_TOGGLE", false)
    }

    override fun setNewCarInspectionToggle(newCarInspectionToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("NEW_CAR_INSPECTION_TOGGLE", newCarInspectionToggle ?: false)
        }
    }

    override fun getNewCarInspectionToggle(): Boolean? {
        return sharedPreferences.getBoolean("NEW_CAR_INSPECTION_TOGGLE", false)
    }

    /**
     * The stored key differs from the method name; changing the key string would make previously
     * saved values unreadable.
     */
    override fun setNewDranoLinToggle(newDranoLinToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("NEW_SECURE_PURCHASE_TOGGLE", newDranoLinToggle ?: false)
        }
    }

    override fun getNewDranoLinToggle(): Boolean? {
        return sharedPreferences.getBoolean("NEW_SECURE_PURCHASE_TOGGLE", false)
    }

    override fun setBiSdkToggle(biSdkToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("BI_SDK_TOGGLE", biSdkToggle ?: false)
        }
    }

    override fun getBiSdkToggle(): Boolean? {
        return sharedPreferences.getBoolean("BI_SDK_TOGGLE", false)
    }

    override fun setPurchaseConsumptionToggle(purchaseConsumptionToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("PURCHASE_CONSUMPTION_TOGGLE", purchaseConsumptionToggle ?: false)
        }
    }

    override fun getPurchaseConsumptionToggle(): Boolean? {
        return sharedPreferences.getBoolean("PURCHASE_CONSUMPTION_TOGGLE", false)
    }

    override fun setClaritySdkToggle(claritySdkToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("CLARITY_SDK_TOGGLE", claritySdkToggle ?: false)
        }
    }

    override fun getClaritySdkToggle(): Boolean? {
        return sharedPreferences.getBoolean("CLARITY_SDK_TOGGLE", false)
    }

    override fun setApWalletToggle(apWalletToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("AP_WALLET_TOGGLE", apWalletToggle ?: false)
        }
    }

    override fun getApWalletToggle(): Boolean? {
        return sharedPreferences.getBoolean("AP_WALLET_TOGGLE", false)
    }

    override fun setApDirectDebitToggle(apDirectDebitToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("AP_DIRECT_DEBIT_TOGGLE", apDirectDebitToggle ?: false)
        }
    }

    override fun getApDirectDebitToggle(): Boolean? {
        return sharedPreferences.getBoolean("AP_DIRECT_DEBIT_TOGGLE", false)
    }

    override fun setBottomNavigationToggle(bottomNavigationToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("BOTTOM_NAVIGATION_TOGGLE", bottomNavigationToggle ?: false)
        }
    }

    override fun setNativeAdToggle(nativeAdToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("NATIVE_AD_TOGGLE", nativeAdToggle ?: false)
        }
    }

    override fun setStaticDataLocationVersion(value: Long) {
        sharedPreferences.edit {
            putLong("STATIC_DATA_LOCATION_VERSION", value)
        }
    }

    override fun getStaticDataLocationVersion(): Long {
        return sharedPreferences.getLong("STATIC_DATA_LOCATION_VERSION", 0)
    }

    override fun setStaticDataCategoriesVersion(value: Long) {
        sharedPreferences.edit {
            putLong("STATIC_DATA_CATEGORIES_VERSION", value)
        }
    }

    override fun getStaticDataCategoriesVersion(): Long {
        return sharedPreferences.getLong("STATIC_DATA_CATEGORIES_VERSION", 0)
    }

    override fun setStaticDataComplaintVersion(value: Long) {
        sharedPreferences.edit {
            putLong("STATIC_DATA_COMPLAINT_VERSION", value)
        }
    }

    override fun getStaticDataComplaintVersion(): Long {
        return sharedPreferences.getLong("STATIC_DATA_COMPLAINT_VERSION", 0)
    }

    override fun setChatRateDialogToggle(chatRateDialogToggle: Boolean?) {
        sharedPreferences.edit {
            putBoolean("CHAT_RATE_DIALOG_TOGGLE", chatRateDialogToggle ?: false)
        }
    }

    override fun setFailConfigRequest(value: Boolean) {
        sharedPreferences.edit {
            putBoolean("FAIL_CONFIG_REQUEST", value)
        }
    }

    /**
     * Writes the store and then the cache, so a later getNightModeState returns this value from
     * memory.
     */
    override fun setNightModeState(theme: Int) {
        sharedPreferences.edit {
            putInt("NIGHT_MODE_STATE", theme)
        }
        nightModeCache = theme
    }

    /**
     * A null value removes the key, and getChatLastShowedNotifCount then returns null.
     */
    override fun setChatLastShowedNotifCount(value: String?) {
        sharedPreferences.edit {
            putString("CHAT_LAST_SHOWED_NOTIF_COUNT", value)
        }
    }

    override fun setTempCameraImageFilePath(filePath: String?) {
        sharedPreferences.edit {
            putString("TEMP_CAMERA_IMAGE_FILE_PATH", filePath)
        }
    }

    override fun setNpsShown() {
        sharedPreferences.edit {
            putBoolean("NPS_SHOWN", true)
        }
    }

    override fun setNpsShouldBeShown() {
        sharedPreferences.edit {
            putBoolean("NPS_SHOULD_BE_SHOWN", true)
        }
    }

    override fun setLocationChangedShown() {
        sharedPreferences.edit {
            putBoolean("LOCATION_CHANGED_SHOWN", true)
        }
    }

    /**
     * Both keys change in a single edit, so the URL and its custom flag are applied together;
     * getAppUrlConfig reads them back as a pair.
     */
    override fun setAppUrl(url: String?, isCustomURL: Boolean) {
        sharedPreferences.edit {
            putString("APP_URL", url)
            putBoolean("APP_URL_IS_CUSTOM", isCustomURL)
        }
    }

    /**
     * The three parts go into one edit; getMatomoConfig falls back to false, a built-in default
     * URL and site id 3 for any part not yet stored.
     */
    override fun setMatomoConfig(config: Triple<Boolean, String, Int>) {
        sharedPreferences.edit {
            putBoolean("KEY_MATOMO_TOGGLE", config.first)
            putString("MATOMO_DEFAULT_URL", config.second)
            putInt("MATOMO_SITE_ID", config.third)
        }
    }

    /**
     * The key string must match the one read in getConfig; after writing, the new value (or "" for
     * null) is emitted to config observers.
     */
    override fun setConfig(config: String?) {
        sharedPreferences.edit {
            putString("CONGIF", config)
        }
        configSubject.onNext(com.microsoft.clarity.vc.a(config ?: ""))
    }

    override fun setFirstTimeSerpOpenDone() {
        sharedPreferences.edit {
            putBoolean("IS_FIRST_TIME_SERP_OPEN", false)
        }
    }

    /**
     * Host and port are written together; getChatServer returns "" and 0 when neither has been
     * stored.
     */
    override fun setChatServer(chatServer: Pair<String, Int>) {
        sharedPreferences.edit {
            putString("CHAT_URL", chatServer.first)
            putInt("CHAT_PORT", chatServer.second)
        }
    }

    /**
     * A null id removes the key instead of storing a placeholder; a non-positive id is stored but
     * getUserId still reports it as null, so setUserId(0) reads back as null.
     */
    override fun setUserId(userId: Long?) {
        sharedPreferences.edit {
            if (userId == null)
                remove("USER_ID")
            else
                putLong("USER_ID", userId)
        }
    }

    /**
     * getLocationAskPermission defaults to true, so this write is what turns the prompt flag off.
     */
    override fun setDisableLocationAskPermission() {
        sharedPreferences.edit {
            putBoolean("LOCATION_ASK_PERMISSION", false)
        }
    }

    override fun setUserClickedOnEditProfile(value: Boolean) {
        sharedPreferences.edit {
            putBoolean("USER_CLICKED_ON_EDIT_PROFILE", value)
        }
    }

    override fun clearXTicket() {
        sharedPreferences.edit {
            remove("X_TICKET")
        }
    }

    override fun clearUserMobileNumber() {
        sharedPreferences.edit {
            remove("USER_MOBILE_NUMBER")
        }
    }

    override fun getFailConfigRequest(): Boolean {
        return sharedPreferences.getBoolean("FAIL_CONFIG_REQUEST", false)
    }

    override fun getFailThemeOptionsRequest(): Boolean {
        return sharedPreferences.getBoolean("FAIL_THEME_OPTIONS_REQUEST", false)
    }

    override fun getNpsShouldBeShown(): Boolean {
        return sharedPreferences.getBoolean("NPS_SHOULD_BE_SHOWN", false)
    }

    override fun getNpsShown(): Boolean {
        return sharedPreferences.getBoolean("NPS_SHOWN", false)
    }

    /**
     * Prefers the cache set by setNightModeState; otherwise reads the store, defaulting to 1, so
     * after setNightModeState(2) this returns 2 without a read.
     */
    override fun getNightModeState(): Int {
        return nightModeCache ?: sharedPreferences.getInt("NIGHT_MODE_STATE", 1)
    }

    override fun isFirstRun(): Boolean =
        sharedPreferences.getBoolean("IS_FIRST_RUN", true)

    override fun isFirstTimeSerpOpen(): Boolean =
        sharedPreferences.getBoolean("IS_FIRST_TIME_SERP_OPEN", true)

    override fun getLocationAskPermission(): Boolean =
        sharedPreferences.getBoolean("LOCATION_ASK_PERMISSION", true)

    override fun getChatNotifications(): Boolean =
        sharedPreferences.getBoolean("CHAT_NOTIFICATIONS", true)

    override fun getMatomoConfig(): Triple<Boolean, String, Int> = Triple(
        sharedPreferences.getBoolean("KEY_MATOMO_TOGGLE", false),
        sharedPreferences.getString("MATOMO_DEFAULT_URL", "https://matomo.stats.example/matomo.php") ?: "",
        sharedPreferences.getInt("MATOMO_SITE_ID", 3)
    )

    override fun isLogViewEnabled(): Boolean = sharedPreferences.getBoolean("LOG_VIEW_ENABLED", false)

    /**
     * Unlike most string getters here, a missing ticket reads as "" rather than null, so callers
     * need to check for an empty string as well as null.
     */
    override fun getXTicket(): String? = sharedPreferences.getString("X_TICKET", "")

    override fun getChatId(): String? = sharedPreferences.getString("CHAT_ID", null)

    override fun getChatLastShowedNotifCount(): String? =
        sharedPreferences.getString("CHAT_LAST_SHOWED_NOTIF_COUNT", null)

    override fun isLocationChangedShown(): Boolean =
        sharedPreferences.getBoolean("LOCATION_CHANGED_SHOWN", false)

    /**
     * Returns null when no URL is stored; otherwise wraps the URL with its custom flag, which
     * defaults to false.
     */
    override fun getAppUrlConfig(): b? {
        return sharedPreferences.getString("APP_URL", null)?.let {
            b(it, sharedPreferences.getBoolean("APP_URL_IS_CUSTOM", false))
        }
    }

    override fun getTempCameraImageFilePath(): String? = sharedPreferences.getString("TEMP_CAMERA_IMAGE_FILE_PATH", null)

    override fun getUserClickedOnEditProfile(): Boolean =
        sharedPreferences.getBoolean("USER_CLICKED_ON_EDIT_PROFILE", false)

    override fun getAppUrl(): String? = sharedPreferences.getString("APP_URL", null)

    /**
     * Returns "" and 0 when no chat server has been stored.
     */
    override fun getChatServer(): Pair<String, Int> = Pair(
        sharedPreferences.getString("CHAT_URL", "")!!,
        sharedPreferences.getInt("CHAT_PORT", 0)
    )

    override fun getUserMobileNumber(): String? = sharedPreferences.getString("USER_MOBILE_NUMBER", null)

    /**
     * Falls back to the constructor's defaultConfig when the key is absent, which also covers a
     * config removed by setConfig(null).
     */
    override fun getConfig(): String? = sharedPreferences.getString("CONGIF", defaultConfig)

    /**
     * Falls back to the constructor's defaultTheme when the key is absent.
     */
    override fun getThemeOptions(): String? = sharedPreferences.getString("THEME_OPTIONS", defaultTheme)

    override fun getLocationRequestShown(): Boolean =
        sharedPreferences.getBoolean("LOCATION_REQUEST_SHOWN", false)

    /**
     * hide() stops callers from pushing into the subject, and the filter drops every emission
     * whose a_4.e() is false, so values such as the "" emitted for a null config may never reach
     * subscribers.
     */
    override fun getConfigObservable(): q<com.microsoft.clarity.vc.a> =
        configSubject.hide().filter { it.a_4.e() }

    /**
     * Re-emits the current stored or default config without writing anything, with a null read
     * emitted as "".
     */
    override fun refreshConfig() = configSubject.onNext(com.microsoft.clarity.vc.a(getConfig() ?: ""))

    /**
     * Re-emits the current stored or default theme options without writing anything, with a null
     * read emitted as "".
     */
    override fun refreshThemeOptions() = themeSubject.onNext(com.microsoft.clarity.vc.c(getThemeOptions() ?: ""))


}

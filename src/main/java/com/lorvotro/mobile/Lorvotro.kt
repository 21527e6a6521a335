package com.lorvotro.mobile

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import androidx.work.Configuration

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lorvotro.bi.BiAnalytics
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.util.FunctionConsumer
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.entity.model.remote.staticdata.StaticDataVersion
import com.lorvotro.mobile.items.logic.DaoMaster
import com.lorvotro.mobile.items.logic.DaoSession

import app.crypto.CryptoUtils
import app.error.ErrorMapper
import app.events.EventReceiver

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceAttribution
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.AdTraceFactory
import io.adtrace.sdk.LogLevel
import io.adtrace.sdk.Util
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.android.core.SentryAndroid

import javax.inject.Inject

/**
 * Dagger injects the lateinit fields during super.onCreate(), and WorkManager reads its
 * configuration from this class.
 */
class Lorvotro : DaggerApplication(), Configuration.Provider {
    companion object {
        @JvmField
        val logCode = 0

        private lateinit var instance: Lorvotro

        /** The running application, for the older screens that reach it statically. */
        @JvmStatic
        fun getInstance(): Lorvotro = instance

        /** The older screens' greenDAO session, opened on first use on its own file beside Room's. */
        private val session: DaoSession by lazy {
            DaoMaster(DaoMaster.DevOpenHelper(instance, "lorvotro_greendao_db").writableDb).newSession()
        }

        @JvmStatic
        fun getDaoSession(): DaoSession = session

        /** The same session, as the push service names it. */
        @JvmStatic
        fun getDatabase(): DaoSession = session

        /** The chat messages of the pushes not yet opened, summed up in one notification. */
        private var chatNotification: com.lorvotro.mobile.items.ChatNotificationItem? = null

        @JvmStatic
        fun getChatNotificationItem(): com.lorvotro.mobile.items.ChatNotificationItem? = chatNotification

        @JvmStatic
        fun setChatNotificationItem(item: com.lorvotro.mobile.items.ChatNotificationItem?) {
            chatNotification = item
        }

        /** The older screens' current visit (see AppSession), set as they open. */
        private var appSession: com.lorvotro.mobile.utils.AppSession? = null

        @JvmStatic
        fun getSession(): com.lorvotro.mobile.utils.AppSession? = appSession

        @JvmStatic
        fun setSession(session: com.lorvotro.mobile.utils.AppSession?) {
            appSession = session
        }

        /** The same as setSession, under the names the post and favourites screens use. */
        @JvmStatic
        fun setAppSession(session: com.lorvotro.mobile.utils.AppSession?) = setSession(session)

        @JvmStatic
        fun init(session: com.lorvotro.mobile.utils.AppSession?) = setSession(session)

        /** The activity that last said it is in front (weakly held, so a finished screen can go). */
        private var currentActivity: java.lang.ref.WeakReference<android.app.Activity>? = null

        @JvmStatic
        fun getCurrentActivity(): android.app.Activity? = currentActivity?.get()

        @JvmStatic
        fun setCurrentActivity(activity: android.app.Activity?) {
            currentActivity = activity?.let { java.lang.ref.WeakReference(it) }
        }

        /** The last app state (AppUtils' signed in or out) the screens reported; -1 before the first. */
        private var appState: Int = -1

        /**
         * A changed app state (a sign-in or sign-out) rebuilds the injected graph, as the
         * "app-state-changed-event" broadcast does, so that session-bound objects start anew.
         */
        @JvmStatic
        fun setAppState(state: Int) {
            if (state == appState) return
            val first = appState == -1
            appState = state
            if (!first) {
                LocalBroadcastManager.getInstance(instance)
                        .sendBroadcast(android.content.Intent("app-state-changed-event"))
            }
        }

        /** Opens the older screens' local store (the greenDAO session) before they read from it. */
        @JvmStatic
        fun setupServices() {
            getDaoSession()
        }
    }

    /** Google Analytics' tracker of the older screens' campaign hits, made on first use. */
    private var tracker: com.google.android.gms.analytics.Tracker? = null

    @Synchronized
    fun getTracker(): com.google.android.gms.analytics.Tracker {
        return tracker ?: com.google.android.gms.analytics.GoogleAnalytics.getInstance(this)
                .newTracker("<GA_TRACKING_ID>")
                .also { tracker = it }
    }

    /** Categories whose listings are shown unfiltered by "with image" (the config's withImageException). */
    private var withImageException: List<Int> = emptyList()

    fun setWithImageException(categories: List<Int>?) {
        withImageException = categories ?: emptyList()
    }

    fun getCategoriesWithoutImageFilter(): List<Int> = withImageException

    /** The config's price-range (GalveLio) settings. */
    private var galveLio: List<com.lorvotro.mobile.items.mv3.ConfigItem.GalveLio> = emptyList()

    fun setGalveLio(settings: List<com.lorvotro.mobile.items.mv3.ConfigItem.GalveLio>?) {
        galveLio = settings ?: emptyList()
    }

    /** The price-range settings that serve one of the given categories (a category and its parents), if any. */
    fun getGalveLio(categoryIds: List<Int>): com.lorvotro.mobile.items.mv3.ConfigItem.GalveLio? =
            galveLio.firstOrNull { it.appliesTo(categoryIds) }

    /** Back to the home screen (the given tab), on top of a cleared task, e.g. after a sign-out. */
    fun openHome(context: Context, tab: Int) {
        val intent = android.content.Intent(context, com.lorvotro.presentation.ui.main.MainActivity::class.java)
        intent.putExtra("SELECTION", tab)
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /** The older screens' settings (the application's default preferences file). */
    fun getPreferences(): SharedPreferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

    @Inject
    lateinit var lifecycleListener: ChatLifecycleCallbacks

    @Inject
    lateinit var preferencesHelper: PreferencesStore

    @Inject
    lateinit var biAnalytics: BiAnalytics

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    /**
     * Runs at construction, before attachBaseContext, so every later inflation can use vector
     * resources.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        instance = this
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
            AppComponentBuilder()
                    .create(this)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Must follow super.attachBaseContext, because MultiDex needs the attached context before
        // classes from secondary dex files load.
        MultiDex.install(this)
    }

    /**
     * Relies on workerFactory being injected, so WorkManager has to be first used after
     * super.onCreate().
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
    }

    override fun onCreate() {
        // Injection happens here; reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        super.onCreate()
        FirebaseApp.initializeApp(this)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // 15000 ms is 15 seconds.
        firebaseAnalytics.setSessionTimeoutDuration(15000)

        // Only LocalBroadcastManager broadcasts with this action reach appStateReceiver, which
        // stays registered for the life of the process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                appStateReceiver, IntentFilter("app-state-changed-event")
        )
        registerActivityLifecycleCallbacks(lifecycleListener)

        // One lambda serves both ErrorHandler and ErrorMapper, so both send throwables to
        // logAnalyticsError.
        val mapper: (Throwable) -> Unit = { logAnalyticsError(it) }

        ErrorHandler.analyticsLogger = mapper
        ErrorMapper.reportHandler = mapper

        // With a handler set, RxJava gives undeliverable errors to it instead of the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(FunctionConsumer({ throwable: Any ->

        }))

        // Sentry DSN is stored encrypted in resources
        val sentryKey = getString(2132018221)
        val key = CryptoUtils.decrypt(getString(2132018220), sentryKey)

        SentryAndroid.init(this) { options ->
            options.dsn = key
        }


        val adTraceKey = getString(2132017227)
        val adjustAppToken: String? = CryptoUtils.decrypt(getString(2132017222), adTraceKey)

        // If decrypt returns null, !! throws; if the text is not numeric, toLong throws. Either
        // error aborts onCreate.
        val adjustAppSecret1: Long = CryptoUtils.decrypt(getString(2132017228), adTraceKey)!!.toLong()
        val adjustAppSecret2: Long = CryptoUtils.decrypt(getString(2132017223), adTraceKey)!!.toLong()
        val adjustAppSecret3: Long = CryptoUtils.decrypt(getString(2132017224), adTraceKey)!!.toLong()
        val adjustAppSecret4: Long = CryptoUtils.decrypt(getString(2132017225), adTraceKey)!!.toLong()
        val adjustAppSecret5: Long = CryptoUtils.decrypt(getString(2132017226), adTraceKey)!!.toLong()

        val environment: String? = "production"

        val adjustConfig = AdTraceConfig(this, adjustAppToken, environment)
        adjustConfig.setLogLevel(LogLevel.ASSERT)
        adjustConfig.setAppSecret(
                adjustAppSecret1,
                adjustAppSecret2,
                adjustAppSecret3,
                adjustAppSecret4,
                adjustAppSecret5
        )

        // The cast below throws on null or on any other type, and the catch absorbs it, so a
        // missing record only skips the teardown check.
        val savedAttribution = Util.readObject(
                applicationContext,
                "AdTraceAttribution",
                "Attribution",
                AdTraceAttribution::class.java
        )

        try {
            val tracker = (savedAttribution as AdTraceAttribution).trackerToken
            // The teardown happens before AdTrace.onCreate, so the SDK starts from the reset state
            // when the stored tracker matches.
            if ((CryptoUtils.decrypt(getString(2132017221), adTraceKey) == tracker)) {
                AdTraceFactory.teardown(applicationContext)
            }
        } catch (ex: Throwable) {

        }

        // Must stay after the teardown check above.
        AdTrace.onCreate(adjustConfig)

        biAnalytics.init(this, "direct", "<BI_APP_ID>")

        val rudderAppToken: String = "<ADTRACE_APP_TOKEN>"

        val rudderAppSecret1: Long = 0L
        val rudderAppSecret2: Long = 0L
        val rudderAppSecret3: Long = 0L
        val rudderAppSecret4: Long = 0L
        val rudderAppSecret5: Long = 0L

        val rudderConfig = AdTraceConfig(this, rudderAppToken, environment)
        rudderConfig.setLogLevel(LogLevel.ASSERT)
        rudderConfig.setAppSecret(
                rudderAppSecret1,
                rudderAppSecret2,
                rudderAppSecret3,
                rudderAppSecret4,
                rudderAppSecret5
        )

        // Reads the bundled asset in full, and use closes the reader; a missing asset throws
        // IOException out of onCreate.
        val staticDataVersions = applicationContext.assets.open("static-data-version").bufferedReader().use {
            it.readText()
        }
        val staticDataEntity =
                Gson().fromJson(staticDataVersions, StaticDataVersion::class.java)

        // A null parse result skips the whole version sync.
        staticDataEntity?.let {
            // Casts to AppPreferences to reach its SharedPreferences; any other PreferencesStore
            // binding throws ClassCastException.
            val preference = (preferencesHelper as AppPreferences).sharedPreferences
            val storedCatVersion = preference.getLong("STATIC_DATA_CATEGORIES_VERSION", 0)
            // Versions only move forward, and missing keys read as 0. Stored 5 with bundled 7
            // becomes 7; stored 7 with bundled 5 stays 7.
            if (storedCatVersion < it.categoriesData) {
                preference.edit { putLong("STATIC_DATA_CATEGORIES_VERSION", it.categoriesData) }
            }

            val storedLocVersion = preference.getLong("STATIC_DATA_LOCATION_VERSION", 0)
            if (storedLocVersion < it.locationsData) {
                preference.edit { putLong("STATIC_DATA_LOCATION_VERSION", it.locationsData) }
            }

            val storedFeedbackVersion = preference.getLong("STATIC_DATA_FEEDBACK_VERSION", 0)
            if (storedFeedbackVersion < it.feedbackCategoriesData) {
                preference.edit { putLong("STATIC_DATA_FEEDBACK_VERSION", it.feedbackCategoriesData) }
            }

            val storedComplaintVersion = preference.getLong("STATIC_DATA_COMPLAINT_VERSION", 0)
            if (storedComplaintVersion < it.complaintTypesData) {
                preference.edit { putLong("STATIC_DATA_COMPLAINT_VERSION", it.complaintTypesData) }
            }
        }

        /**
         * Setting session timeout to 15 seconds
         */

        FirebaseAnalytics.getInstance(this).setSessionTimeoutDuration(15_000)

        /**
         * Sending flavor
         * as user property
         * to firebase analytics
         */

        val firebaseAnalyticsUserProperty = FirebaseAnalytics.getInstance(this)
        firebaseAnalyticsUserProperty.setUserProperty("app_flavor", "direct")
    }

    private fun logAnalyticsError(throwable: Throwable) {
    }

    /**
     * Set up during construction, so it exists before onCreate registers it.
     */
    private val appStateReceiver = EventReceiver(this, 1)
}

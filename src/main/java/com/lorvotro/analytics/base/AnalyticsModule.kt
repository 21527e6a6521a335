/*
 * Dagger module that builds the analytics event dispatcher, plus singleton Matomo and Rudder
 * clients. provideAnalytics always registers three trackers, and registers two more only when
 * stored preferences enable them, reading those preferences at call time. It has no scope, so each
 * injection gets a new dispatcher. provideMatomoTracker reads the same Matomo config triple and
 * checks its URL before building the tracker.
 */
package com.lorvotro.analytics.base

import android.app.Application
import app.analytics2.AnalyticsRequestBuilder
import analytics.BiAnalyticsTracker
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.lorvotro.bi.BiAnalyticsModule
import com.lorvotro.core.common.data.preferences.PreferencesStore
import dagger.Module
import dagger.Provides
import analytics2.FirebaseAnalyticsTracker
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Singleton
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import analyticsconfig.AnalyticsConfigBuilder
import analytics4.RudderAnalyticsTracker

@Module(includes = [BiAnalyticsModule::class])
class AnalyticsModule {

    @Provides
    fun provideAnalytics(
        preferencesHelper: PreferencesStore,
        firebaseProvider: FirebaseAnalyticsTracker,
        adtraceProvider: AnalyticsRequestBuilder,
        biAnalyticsProvider: BiAnalyticsTracker,
        matomoProvider: AnalyticsConfigBuilder,
        zeblineProvider: RudderAnalyticsTracker
    ): EventDispatcher {
        val eventsDispatcher = EventDispatcher()
        eventsDispatcher.addProvider(firebaseProvider)
        eventsDispatcher.addProvider(adtraceProvider)
        eventsDispatcher.addProvider(zeblineProvider)

        // Here only the first element of the Matomo config triple acts as a switch; the tracker
        // provider below uses the second and third as URL and site id.
        if (preferencesHelper.getMatomoConfig().first) {
            eventsDispatcher.addProvider(matomoProvider)
        }

        // The BI tracker is added last, so when both it and Matomo are on, dispatch reaches it
        // after every other provider.
        if (preferencesHelper.getBiApiEnabledConfig()) {
            eventsDispatcher.addProvider(biAnalyticsProvider)
        }

        return eventsDispatcher
    }

    @Singleton
    @Provides
    fun provideMatomoTracker(
        application: Application,
        preferencesHelper: PreferencesStore
    ): Tracker {
        val (_, url, siteId) = preferencesHelper.getMatomoConfig()
        // rejects a malformed tracker URL
        try {
            // A malformed URL turns into an unchecked RuntimeException, so the singleton is never
            // built and the injection fails.
            URL(url)
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        val trackerBuilder = TrackerBuilder(url, siteId, "Default Tracker")
        val matomo = Matomo.getInstance(application.applicationContext)
        // When the base URL is still unset, it defaults to an https URL built from the package name.
        if (trackerBuilder.applicationBaseUrl == null) {
            trackerBuilder.setApplicationBaseUrl("https://" + matomo.context.packageName + "/")
        }
        return trackerBuilder.build(matomo)
    }

    @Singleton
    @Provides
    fun provideZeblineTracker(
        application: Application
    ): RudderClient {
        // The client receives a fixed write key and endpoint configuration, and it records
        // lifecycle events and screen views automatically.
        val client = RudderClient.getInstance(
            application.applicationContext,
            "YOUR_RUDDER_WRITE_KEY",
            RudderConfig.Builder()
                .withDataPlaneUrl("https://analytics.zebline.com")
                .withControlPlaneUrl("https://c.zebline.com")
                .withTrackLifecycleEvents(true)
                .withRecordScreenViews(true)
                .withLogLevel(5)
                .build()
        )
        return client
    }
}

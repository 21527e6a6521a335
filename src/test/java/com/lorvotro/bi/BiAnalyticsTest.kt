/*
 * Runs BI analytics against an ApiServer started on a free port, with a fresh in-memory Room
 * database and repository for each test. Events are logged through BiAnalytics, the test polls the
 * repository until they are queued, and then it calls BiEventsTrackerWorker.doWork directly.
 * Afterwards it reads the server's collector summary (batches, events, last) and the queue that
 * remains. The setup writes the collector URL into the preferences the worker factory is given.
 * One test instead starts the app itself, waits until the app's own database holds the event, and
 * runs the app's worker factory.
 */
package com.lorvotro.bi

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import android.preference.PreferenceManager
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import com.lorvotro.bi.entity.BiDatabase
import com.lorvotro.bi.network.BiApiService
import com.lorvotro.bi.repository.BiEventRepositoryImp
import com.lorvotro.bi.worker.BiEventsTrackerWorker
import com.lorvotro.bi.worker.factory.DaggerWorkerFactory
import com.lorvotro.common.util.CommonUtilListener
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiServer

/** BI analytics: events queue in the Room database and the worker uploads them in batches to the stand-in collector. */
@RunWith(RobolectricTestRunner::class)
class BiAnalyticsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var repository: BiEventRepositoryImp
    private val prefs = app.getSharedPreferences("bi-test", 0)
    private val store: PreferencesStore = AppPreferences(prefs, "{}", "{}")
    private val ids = object : CommonUtilListener {
        override val id = "device-1"
        override val advertisementId: String? = null
    }

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl() gives the address the tests build
        // their URLs from.
        server = ApiServer.start(0)
        prefs.edit().putString(BiEventsTrackerWorker.KEY_COLLECTOR_URL, server.baseUrl() + "uploads/v3/sdk").commit()
        val db = Room.inMemoryDatabaseBuilder(app, BiDatabase::class.java).build()   // the app's own start fills its own file
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(BiApiService::class.java)
        repository = BiEventRepositoryImp(api, db.sessionDao(), db.biDataDao(), db.biEventDao())
        // WorkManager.initialize throws IllegalStateException if WorkManager is already
        // initialized in the process. That exception is ignored, so later tests reuse the first
        // instance.
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * runBlocking on Dispatchers.IO runs the suspend DAO read off the test thread, reading at most
     * 1000 events.
     */
    private fun queued() = runBlocking(Dispatchers.IO) { repository.biEvents(1000) }

    /**
     * Logs count events for one user and then polls every 20 ms until the repository holds that
     * many or 10 seconds pass. A timeout does not fail here; it is left to the caller's count
     * assertions.
     */
    private fun logAndWait(bi: BiAnalytics, count: Int) {
        repeat(count) { bi.logEvent("user-7", "event_$it", mapOf("n" to it)) }
        val deadline = System.currentTimeMillis() + 10_000
        while (queued().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /**
     * Builds WorkerParameters by hand: a random id, empty input data, no tags, run attempt 1,
     * generation 0 and a single-thread executor. The progress and foreground updaters return
     * futures that are never completed.
     */
    private fun runWorker(factory: WorkerFactory = DaggerWorkerFactory(repository, store)): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        // The factory is asked first and reflection is the fallback. The cast throws if the
        // factory returns anything other than BiEventsTrackerWorker.
        val worker = factory.createWorkerWithDefaultFallback(app, BiEventsTrackerWorker::class.java.name, params) as BiEventsTrackerWorker
        // doWork is called directly instead of through WorkManager, so its Result is returned to
        // the test synchronously.
        return runBlocking(Dispatchers.IO) { worker.doWork() }
    }

    /**
     * A plain GET on the collector path returns the server's JSON summary of what it has received.
     */
    private fun collector() = JsonParser.parseString(URL(server.baseUrl() + "uploads/v3/sdk").readText()).asJsonObject

    /** From the app's start: the fetched config's "bi-sdk" turns BI on for the screens built after it, their tracked events (a listing's view) queue, its scheduled work's worker (the app's factory) uploads them. */
    @Test
    fun eventsTheAppTracksReachTheCollectorThroughItsScheduledWorker() {
        // The app-started path reads the default shared preferences instead of the test's
        // "bi-test" file, so the collector URL is written there as well.
        val appPrefs = PreferenceManager.getDefaultSharedPreferences(app)
        appPrefs.edit().putString(BiEventsTrackerWorker.KEY_COLLECTOR_URL, server.baseUrl() + "uploads/v3/sdk").commit()
        // The first start fetches the config. Its activity is finished before the test waits for
        // the stored toggle.
        startApp(server).requireActivity().finish()
        val stored = System.currentTimeMillis() + 30_000
        // Runs idle() for up to 30 seconds until the fetched config has stored BI_SDK_TOGGLE as
        // true.
        while (!appPrefs.getBoolean("BI_SDK_TOGGLE", false) && System.currentTimeMillis() < stored) idle()
        appPrefs.edit().putInt("APP_VERSION", 7000600).commit()   // the next start follows an update from an older version
        startApp(server).screen.requireView().findViewById<android.view.View>(com.lorvotro.presentation.R.id.adCard)!!.performClick()   // the home's first listing opened
        // The second start must leave exactly one enqueued unique work under the BI periodic key;
        // single() throws if there are zero or several.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(BiAnalytics.KEY_BI_PERIODIC_SEND_EVENTS_WORK).get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)
        // Opens the app's own file database by name to read the queue the running app wrote.
        val appQueue = Room.databaseBuilder(app, BiDatabase::class.java, "bi_analytics_db").build()
        val deadline = System.currentTimeMillis() + 30_000
        // Idles for up to 30 seconds until a "View Listing" event shows up in the app's queue.
        while (runBlocking(Dispatchers.IO) { appQueue.biEventDao().select(1000) }.none { it.meta.name == "View Listing" } && System.currentTimeMillis() < deadline) idle()

        // The worker is built by the app's own worker factory, so it runs with the app's
        // repository and preferences.
        assertEquals(ListenableWorker.Result.success(), runWorker((app as Lorvotro).workManagerConfiguration.workerFactory))

        // Reads the event names from the data array of the last batch the collector received.
        val sent = collector()["last"].asJsonObject["data"].asJsonArray.map { it.asJsonObject["meta"].asJsonObject["name"].asString }
        assertTrue(sent.toString(), "Install App" in sent && "View Listing" in sent)   // the update's install event and the listing's view, tracked with BI on
        // After a successful upload, the app's queue must be empty.
        assertTrue(runBlocking(Dispatchers.IO) { appQueue.biEventDao().select(1000) }.isEmpty())
    }

    @Test
    fun initStoresTheDeviceAndEventsQueueInOneSession() {
        // BiDebugMode shares the same repository and store as BiAnalytics.
        val bi = BiAnalytics(ids, repository, BiDebugMode(repository, store))
        bi.init(app, "direct", BiAnalytics.ENVIRONMENT_SANDBOX)
        // The screen is set before logging, so every queued event is expected to carry page
        // "serp".
        bi.setCurrentScreen("serp")
        logAndWait(bi, 3)

        val events = queued()
        assertEquals(3, events.size)
        assertTrue(events.all { it.meta.page == "serp" && it.meta.loggedIn == "user-7" })
        val session = runBlocking(Dispatchers.IO) { repository.biSession() }
        // Every event must carry the id of the one stored session. The !! throws if init stored no
        // session.
        assertTrue(events.all { it.meta.sessionId == session!!.id })
        val device = runBlocking(Dispatchers.IO) { repository.biData() }
        assertEquals("device-1", device!!.deviceId)
        assertEquals("direct", device.flavor)
    }

    @Test
    fun workerUploadsTheQueueInBatchesOfAHundredAndEmptiesIt() {
        val bi = BiAnalytics(ids, repository, BiDebugMode(repository, store))
        bi.init(app, "direct", BiAnalytics.ENVIRONMENT_SANDBOX)
        // 150 events is more than one batch of a hundred, so the upload needs a second batch of
        // 50.
        logAndWait(bi, 150)
        assertEquals(150, queued().size)
        // The toggle is written only after logging, so it affects the worker's run and not the
        // queuing, which was already checked above.
        prefs.edit().putBoolean("BI_SDK_TOGGLE", true).commit()

        assertEquals(ListenableWorker.Result.success(), runWorker())

        val counts = collector()
        // Two batches holding 150 events in total, and the last batch names the device set at
        // init.
        assertEquals(2, counts["batches"].asInt)
        assertEquals(150, counts["events"].asInt)
        assertEquals("device-1", counts["last"].asJsonObject["deviceId"].asString)
        assertTrue(queued().isEmpty())
    }

    @Test
    fun aFailedUploadKeepsTheQueueForTheNextRun() {
        val bi = BiAnalytics(ids, repository, BiDebugMode(repository, store))
        bi.init(app, "direct", BiAnalytics.ENVIRONMENT_SANDBOX)
        logAndWait(bi, 3)
        // The collector URL now points at a path where no collector answers. The worker still
        // reports success, nothing is counted and all three events stay queued.
        prefs.edit().putBoolean("BI_SDK_TOGGLE", true)
            .putString(BiEventsTrackerWorker.KEY_COLLECTOR_URL, server.baseUrl() + "no-collector-here").commit()

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // collector() builds its own URL, so it still reads the real collector path.
        assertEquals(0, collector()["batches"].asInt)
        assertEquals(3, queued().size)
    }

    @Test
    fun workerWithTheToggleOffDropsTheQueueAndSendsNothing() {
        val bi = BiAnalytics(ids, repository, BiDebugMode(repository, store))
        bi.init(app, "direct", BiAnalytics.ENVIRONMENT_SANDBOX)
        logAndWait(bi, 2)

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(0, collector()["batches"].asInt)
        assertTrue(queued().isEmpty())
    }
}

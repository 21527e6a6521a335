/*
 * Stores analytics events locally and schedules a background job to upload them. init saves device
 * metadata through the repository when none is saved or its version differs, then enqueues a
 * periodic worker. logEvent builds the event metadata at once and leaves saving to a background
 * coroutine. Each event is tied to a session kept in the repository, and a session older than
 * thirty minutes is replaced by a new one. The screen name set through setCurrentScreen is shared
 * state, read when each event is created.
 */
package com.lorvotro.bi

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lorvotro.bi.entity.model.BiDataEntity
import com.lorvotro.bi.entity.model.BiEventEntity
import com.lorvotro.bi.entity.model.BiSessionEntity
import com.lorvotro.bi.entity.model.MetaEvent
import com.lorvotro.bi.repository.BiEventRepository
import com.lorvotro.bi.worker.BiEventsTrackerWorker
import com.lorvotro.common.util.CommonUtilListener
import java.sql.Timestamp
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BiAnalytics @Inject constructor(
    uniqueIdGenerator: CommonUtilListener,
    private val repository: BiEventRepository,
    private val biDebugMode: BiDebugMode
) {
    /**
     * All repository work runs in coroutines launched here on the Default dispatcher, so the
     * public methods return before anything is saved.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val deviceId = uniqueIdGenerator.id
    private val advertisingId = uniqueIdGenerator.advertisementId
    /**
     * Made once per instance from the creation time in milliseconds, a slash and a random UUID; it
     * is written only when the initial data is persisted.
     */
    private val userId = getCurrentDate().toString() + "/" + UUID.randomUUID()
    private var pageName: String? = null
    private var flavor: String? = null
    private var environment: String? = null

    /**
     * Created with the instance but saved only if the repository holds no session when the first
     * event is persisted.
     */
    private val biSession = BiSessionEntity(getGeneratedSessionId(), getCurrentDate().toString())

    /**
     * Captures pageName at call time and uses an empty string when no screen was set;
     * persistNewEvent replaces the session id given here.
     */
    private fun createMetaEventModel(userLoggedInUserId: String, eventName: String): MetaEvent {
        return MetaEvent(
            getCurrentDate().toString(),
            eventName,
            userLoggedInUserId,
            pageName ?: "", biSession.id
        )
    }

    /**
     * Returns the current epoch time in milliseconds; wrapping it in a Timestamp leaves the value
     * unchanged.
     */
    private fun getCurrentDate(): Long {
        return Timestamp(Date().time).time
    }

    private fun getGeneratedSessionId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * time must be a decimal millisecond string as written by getCurrentDate. Example: saved 0 and
     * now 1_800_001 differ by more than 1_800_000, so the session has expired; a difference of
     * exactly 1_800_000 has not.
     */
    private fun isSessionExpired(time: String): Boolean {
        return getCurrentDate() - time.toLong() > BiAnalytics.SESSION_EXPIRE_TIME
    }

    private fun persistBiInitialData(flavor: String, environment: String) {
        repository.let {
            val biDataClass = BiDataEntity(
                environment, flavor, Build.MODEL, deviceId,
                userId, advertisingId ?: "", TYPE_DEVICE, Build.VERSION.RELEASE, getCurrentDate().toString(),
                TYPE_PLATFORM, "7.0.7"
            )
            // Runs as a second coroutine, so the save starts after init's check but may finish
            // after init has returned.
            coroutineScope.launch { it.saveBiData(biDataClass) }
        }
    }

    private fun persistNewEvent(event: BiEventEntity) {
        repository.let {
            coroutineScope.launch {
                val savedSession = it.biSession()
                // Whether the session is missing or expired, the event gets the new session's id
                // and that session is saved; otherwise the event reuses the saved id. The event
                // itself is saved last in both cases.
                if (savedSession == null || isSessionExpired(savedSession.time))
                    savedSession.apply {
                        // The first session is this instance's own; an expired one is followed by
                        // a fresh id with the current time.
                        val newSession = if (savedSession == null) biSession
                            else BiSessionEntity(getGeneratedSessionId(), getCurrentDate().toString())
                        event.meta.sessionId = newSession.id
                        it.saveSession(newSession)
                    }
                else
                    event.meta.sessionId = savedSession.id

                it.saveBiEvent(event)
            }
        }
    }

    fun init(context: Context, flavor: String, environment: String) {
        this.flavor = flavor
        this.environment = environment
        coroutineScope.launch {
            val biData = repository.biData()
            // Compares against the same version string that persistBiInitialData writes, so the
            // data is written on the first run and again after that string changes.
            if (biData == null || (biData.version != "7.0.7")) {
                persistBiInitialData(flavor, environment)
            }
        }

        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()

        val request = PeriodicWorkRequestBuilder<BiEventsTrackerWorker>(
            MAX_TIME_TO_SEND_EVENTS,
            TimeUnit.MILLISECONDS
        )
            .setConstraints(constraints)
            .build()

        // KEEP leaves an already enqueued job with this name untouched, so calling init again does
        // not reset its schedule. The 15-minute interval is the shortest WorkManager allows for
        // periodic work.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            KEY_BI_PERIODIC_SEND_EVENTS_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    fun logEvent(userLoggedInUserId: String, eventName: String, parameters: Map<String, Any>) {
        // The metadata is built here on the caller's thread, before the coroutine starts, so it
        // records the page name current at the call.
        persistNewEvent(BiEventEntity(createMetaEventModel(userLoggedInUserId, eventName), parameters))
    }

    fun setCurrentScreen(screen: String) {
        pageName = screen
    }

    companion object {
        const val ENVIRONMENT_PRODUCTION = "c30db75a-c821-11eb-b8bc-0242ac130003"
        const val ENVIRONMENT_SANDBOX = "d3d1f34e-c821-11eb-b8bc-0242ac130003"
        const val TYPE_DEVICE = "android"
        const val TYPE_PLATFORM = "mobile"
        /**
         * 30 minutes, or 1_800_000 ms.
         */
        const val SESSION_EXPIRE_TIME: Long = 30 * 60 * 1000
        const val MAX_TIME_TO_SEND_EVENTS = 15 * 60 * 1000L
        const val KEY_BI_PERIODIC_SEND_EVENTS_WORK = "bi_periodic_work"
    }
}

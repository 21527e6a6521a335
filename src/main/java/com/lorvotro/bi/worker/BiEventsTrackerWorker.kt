/*
 * Runs as a WorkManager coroutine job that uploads queued BI events in batches while the
 * BI_SDK_TOGGLE preference is on, and empties the queue when it is off. Each round in sendEvents
 * loads the BI data record and a batch of events, stamps the record, fills it with the mapped
 * events and posts it, then deletes that batch and starts the next round. The dbEventList field
 * carries the batch from the post to the delete, so those steps must stay in that order.
 */
package com.lorvotro.bi.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lorvotro.bi.R
import com.lorvotro.bi.entity.model.BiDataEntity
import com.lorvotro.bi.entity.model.BiEventEntity
import com.lorvotro.bi.repository.BiEventRepository
import com.lorvotro.core.common.data.preferences.PreferencesStore
import java.util.Calendar
import javax.inject.Provider

class BiEventsTrackerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: BiEventRepository,
    private val preferencesHelper: PreferencesStore
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Set at the start of each sendEvents round and read by doAfterSendEvents, so the delete
     * targets exactly the rows just posted.
     */
    private var dbEventList: List<BiEventEntity>? = null

    /**
     * Each round deletes its uploaded batch and then recurses. It ends when no events remain, an
     * upload fails, the worker is stopped, or BiData is missing.
     */
    private suspend fun doAfterSendEvents() {
        removeSentEventsFromDb(dbEventList)
        sendEvents()
    }

    private fun generateRemoteEvents(biEventList: List<BiEventEntity>): List<Map<String, Any>> {
        val remoteEvents = mutableListOf<Map<String, Any>>()
        for (event: BiEventEntity in biEventList) {
            remoteEvents.add(event.map())
        }
        return remoteEvents
    }

    private fun getCurrentDate(): Long = Calendar.getInstance().time.time

    private fun hasEventsToSend(events: List<BiEventEntity>?): Boolean {
        // False for null, for empty, or for more than MAX_NUM_IN_STORAGE events: 0 or 101 events
        // stop the loop, while 1 to 100 events continue it.
        return !events.isNullOrEmpty() && events.size <= MAX_NUM_IN_STORAGE
    }

    private fun removeSentEventsFromDb(sentEvents: List<BiEventEntity>?) {
        sentEvents?.let { repository.removeSentEvents(sentEvents) }
    }

    private suspend fun sendEvents() {
        val biEventData: BiDataEntity? = repository.biData()
        dbEventList = repository.biEvents(EVENT_SELECT_LIMIT)
        val hasEvent = hasEventsToSend(dbEventList)
        // If the worker is stopped or no BI data record exists, the round ends without touching
        // the queue.
        if (hasEvent.not() || isStopped || biEventData == null) {
            return
        }
        // Milliseconds since the epoch, as a decimal string.
        biEventData.batch_at = getCurrentDate().toString()
        // let is needed because dbEventList is a mutable property that cannot be smart-cast; it is
        // non-null here because hasEventsToSend passed.
        biEventData.data = dbEventList?.let { generateRemoteEvents(it) }
        try {
            val request = biEventData.map()
            repository.sendEventData(request, collectorUrl())
        } catch (throwable: Throwable) {
            // A failed upload keeps the batch queued for the next run.
            throwable.printStackTrace()
            return
        }
        doAfterSendEvents()
    }

    /**
     * The collector's address: the preference KEY_COLLECTOR_URL when set, else the string
     * resource bi_collector_url (the stand-in collector on this machine).
     */
    private fun collectorUrl(): String = preferencesHelper.getString(KEY_COLLECTOR_URL, null)
        ?: applicationContext.getString(R.string.bi_collector_url)

    override suspend fun doWork(): Result = try {
        val isEnabled = preferencesHelper.getBoolean(
            key = "BI_SDK_TOGGLE",
            defValue = false
        )
        if (isEnabled) sendEvents()
        else repository.clearEventDb()
        // Also reached after a failed upload, since sendEvents catches those itself; only errors
        // from reading, deleting or clearing reach the catch below and yield failure.
        Result.success()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Result.failure()
    }

    companion object {
        private const val MAX_NUM_IN_STORAGE: Int = 100
        const val KEY_COLLECTOR_URL = "BI_COLLECTOR_URL"
        const val EVENT_SELECT_LIMIT = 100
    }

    /** Makes the worker from the graph's providers, for the worker map of [BiWorkerModule]. */
    class Factory(
        private val repositoryProvider: Provider<BiEventRepository>,
        private val preferencesHelperProvider: Provider<PreferencesStore>
    ) : BiEventsWorkerFactory {
        override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker =
            BiEventsTrackerWorker(context, workerParameters, repositoryProvider.get(), preferencesHelperProvider.get())
    }
}

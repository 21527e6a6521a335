/*
 * Uploads queued analytics events while a stored toggle is on, and clears the queue when it is
 * off. doWork starts a coroutine that calls sendEvents, then repeats the call every five minutes.
 * Each successful upload removes its batch and at once fetches the next, so the store drains batch
 * by batch. The dbEventList field carries the current batch from sendEvents to doAfterSendEvents.
 */
package com.lorvotro.bi

import com.lorvotro.bi.entity.model.BiEventEntity
import com.lorvotro.bi.repository.BiEventRepository
import com.lorvotro.core.common.data.preferences.PreferencesStore
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BiDebugMode(
    private val repository: BiEventRepository,
    private val preferencesHelper: PreferencesStore
) {

    /**
     * Set by doWork and read by the loop in startRepeatingJob to decide whether to go on; the
     * isInitialized checks guard the first cancel.
     */
    private lateinit var sendEventsJob: Job
    private var dbEventList: List<BiEventEntity>? = null

    private fun generateRemoteEvents(biEventList: List<BiEventEntity>): List<Map<String, Any>> {
        val remoteEvents = ArrayList<Map<String, Any>>()
        for (entity in biEventList) {
            val event = entity.map()
            remoteEvents.add(event)
        }
        return remoteEvents
    }

    private fun hasEventsToSend(events: List<BiEventEntity>?): Boolean {
        // Null or empty lists give false; since the select limit equals the cap, a batch of 100
        // passes while 101 would not.
        return events?.isNotEmpty() == true && events.size <= MAX_NUM_IN_STORAGE
    }

    /**
     * Epoch milliseconds from the system clock, used as the batch timestamp.
     */
    private val currentDate: Long
        get() = Calendar.getInstance().time.time

    private fun removeSentEventsFromDb(sentEvents: List<BiEventEntity>?) {
        sentEvents?.apply {
            repository.removeSentEvents(this)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun sendEvents() {

        val biInfo = repository.biData()
        dbEventList = repository.biEvents(EVENT_SELECT_LIMIT)

        // Nothing is sent without stored biData, even when events are waiting.
        if (hasEventsToSend(dbEventList) && biInfo != null) {
            biInfo.batch_at = currentDate.toString()
            biInfo.data = dbEventList?.let { generateRemoteEvents(it) }
            try {
                repository.sendEventData(
                    biInfo.map(),
                    preferencesHelper.getString(KEY_DEBUG_COLLECTOR_URL, null) ?: ENVIRONMENT_SANDBOX_URL
                )
            } catch (ex: Throwable) {
                // On failure the batch stays in the store and is tried again on the next tick.
                ex.printStackTrace()
                return
            }

            doAfterSendEvents()
        }
    }

    private fun startRepeatingJob(): Job {
        // Runs on Dispatchers.Default in a scope of its own, so only cancelling the returned job
        // stops it.
        return CoroutineScope(Dispatchers.Default).launch {
            sendEvents()
            delay(DEBUG_SEND_EVENTS_INTERVAL_TIME)
            while (!sendEventsJob.isCancelled) {
                sendEvents()
                delay(DEBUG_SEND_EVENTS_INTERVAL_TIME)
            }
        }
    }

    // Drops the handled batch and goes on with the next one until the store is empty
    private suspend fun doAfterSendEvents() {
        // Must run before sendEvents, which replaces dbEventList with the next batch.
        removeSentEventsFromDb(dbEventList)
        sendEvents()
    }

    suspend fun doWork() {
        if (preferencesHelper.getBoolean("BI_SDK_TOGGLE", false)) {
            if (::sendEventsJob.isInitialized) {
                sendEventsJob.cancel()
            }
            sendEventsJob = startRepeatingJob()
        } else {
            // Turning the toggle off discards queued events instead of sending them.
            repository.clearEventDb()
            if (::sendEventsJob.isInitialized) {
                sendEventsJob.cancel()
            }
        }
    }

    companion object {
        private const val MAX_NUM_IN_STORAGE = 100
        private const val EVENT_SELECT_LIMIT = MAX_NUM_IN_STORAGE
        private const val DEBUG_SEND_EVENTS_INTERVAL_TIME: Long = 300000 // 5-minute
        /** Preference that sets the debug collector's address. */
        const val KEY_DEBUG_COLLECTOR_URL = "BI_DEBUG_COLLECTOR_URL"
        /** Default: the stand-in collector on this machine (stubs/server). */
        const val ENVIRONMENT_SANDBOX_URL = "http://127.0.0.1:8480/uploads/v3/sdk"
    }
}

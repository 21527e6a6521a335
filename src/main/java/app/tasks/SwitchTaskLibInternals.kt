// The library jobs (install referrer, Clarity, Room query logging, WorkManager, ExoPlayer event dispatch,
// Firebase Performance and Remote Config, the transport scheduler) the shrinker had merged into SwitchTask;
// nothing in the app runs them, kept out of the build.
package app.tasks

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.G_2
import com.microsoft.clarity.g.X_2
import com.lorvotro.presentation.common.view.WindowInsetsPaddingListener

import backends.BackendRegistry
import backends.PendingDestination

import events.EventRecord
import events.EventTarget

import persistence.EventStore

import scheduling.ExecutorSchedulerImpl

import synchronization.SectionGuard

import tracking.LogUtil

import transport.TransportBackend

import org.matomo.sdk.extra.InstallReferrerReceiver

import timber.log.Timber

/** SwitchTask's library kinds, run by kind over the same three values. */
internal class SwitchTaskLibInternals(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    // the listener is accepted but not used
    constructor(
        executorSchedulerImpl: ExecutorSchedulerImpl?,
        eventTarget: EventTarget?,
        windowInsetsPaddingListener: WindowInsetsPaddingListener?,
        eventRecord: EventRecord?
    ) : this(executorSchedulerImpl, 15, eventTarget, eventRecord)

    /**
     * Dispatches on kind and casts first, second and third to the types that kind expects, so a
     * value of the wrong type throws ClassCastException before any work starts. Kinds 1 to 13 pass
     * the three values on to one static call each. Kind 0 stores the install referrer. Every other
     * kind, among them the 15 the secondary constructor sets, schedules an event.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val context = first as Context
                // May be null; it is stored as it stands, and SharedPreferences takes a null
                // string in putString as removal of the key.
                val extras = second as String?
                val result = third as BroadcastReceiver.PendingResult
                // apply queues the write and returns without waiting for the disk.
                LogUtil.getInstance(context.applicationContext).preferences.edit().putString("referrer.extras", extras).apply()
                Timber.tag(InstallReferrerReceiver.a).d("Stored Google Play referrer extras: %s", extras)
                // Finishing the pending broadcast comes last, after the extras have gone to the
                // editor and been logged.
                result.finish()
            }
            // Kinds 1 to 13 cast to nullable types, so a null in any slot is passed on to the
            // callee rather than failing here.
            1 -> G_2.a(first as Application?, second as ClarityConfig?, third as com.microsoft.clarity.k.d?)
            2 -> X_2.b(first as Function0<*>?, second as Function1<*, *>?, third as Function0<*>?)
            // Kinds 3 and 4 both take a query database and a query string; they differ only in
            // whether the bind arguments arrive as an array or as a list.
            3 -> QueryInterceptorDatabase.L(first as QueryInterceptorDatabase?, second as String?, third as Array<Any?>?)
            4 -> QueryInterceptorDatabase.C(first as QueryInterceptorDatabase?, second as String?, third as List<*>?)
            5 -> WorkerUpdater.b(first as SettableFuture<*>?, second as WorkManagerImpl?, third as WorkRequest?)
            // Kinds 6 and 9 carry the same pair, a Format and a DecoderReuseEvaluation, to the
            // audio and the video renderer dispatcher.
            6 -> AudioRendererEventListener.EventDispatcher.d(
                first as AudioRendererEventListener.EventDispatcher?,
                second as Format?, third as DecoderReuseEvaluation?
            )
            7 -> DrmSessionEventListener.EventDispatcher.e(
                first as DrmSessionEventListener.EventDispatcher?,
                second as DrmSessionEventListener?, third as Exception?
            )
            8 -> MediaSourceEventListener.EventDispatcher.e(
                first as MediaSourceEventListener.EventDispatcher?,
                second as MediaSourceEventListener?, third as MediaLoadData?
            )
            9 -> VideoRendererEventListener.EventDispatcher.i(
                first as VideoRendererEventListener.EventDispatcher?,
                second as Format?, third as DecoderReuseEvaluation?
            )
            // Kinds 10 to 12 each send one metric type (gauge, trace, network request) with the
            // application process state to the transport manager.
            10 -> TransportManager.f(first as TransportManager?, second as GaugeMetric?, third as ApplicationProcessState?)
            11 -> TransportManager.c(first as TransportManager?, second as TraceMetric?, third as ApplicationProcessState?)
            12 -> TransportManager.d(first as TransportManager?, second as NetworkRequestMetric?, third as ApplicationProcessState?)
            13 -> ConfigGetParameterHandler.a(first as BiConsumer<*, *>?, second as String?, third as ConfigContainer?)
            else -> {
                // These casts sit outside the try below, so a wrong type still throws from run.
                val scheduler = first as ExecutorSchedulerImpl
                val target = second as EventTarget
                val backendName = target.backendName
                val event = third as EventRecord?
                val logger = ExecutorSchedulerImpl.LOGGER
                // Errors from the lookup, decoration or critical section are only logged as a
                // warning; the event is dropped and run returns normally.
                try {
                    // A backend name with no entry in the scheduler's registry yields null.
                    val destination: PendingDestination? = (scheduler.backendRegistry as BackendRegistry).get(backendName)
                    if (destination == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        // An unregistered backend ends the job after one warning, with nothing
                        // handed on.
                        logger.warning(message)
                        // the error is built but not handed to any callback
                        IllegalArgumentException(message)
                    } else {
                        // The event, possibly null, is decorated first, so the next steps work on
                        // the decorated value and not the one passed in.
                        val decorated = (destination as TransportBackend).decorate(event)
                        val guard: SectionGuard? = scheduler.guard
                        // The value built from the scheduler, the number 3, the target and the
                        // decorated event is run in the guard's critical section, the guard being
                        // cast to EventStore.
                        val section = androidx.navigation.dynamicfeatures.b_2(scheduler, 3, target, decorated)
                        (guard as EventStore).runCriticalSection(section)
                    }
                } catch (e: Exception) {
                    // e.message can be null, which gives the text "Error scheduling event null".
                    logger.warning("Error scheduling event " + e.message)
                }
            }
        }
    }
}

/*
 * Tracks how many activities are started, holding them through weak references, to find when the
 * app moves between foreground and background. The first started activity starts the chat use case
 * and ActiveService. When the last one stops, a delayed chain stops chat and then the service
 * after ten seconds. Any start or stop in the meantime cancels that chain through the shared
 * stopDisposable. AdTrace pause and resume are forwarded for every activity.
 */
package com.lorvotro.mobile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import dagger.Lazy

import io.adtrace.sdk.AdTrace
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.sentry.android.core.SentryLogcatAdapter

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import app.chat.usecase2.StartChatServiceUseCase
import app.chat.usecase2.StopChatServiceUseCase
import com.lorvotro.presentation.ui.debug.DebugActivity

class ChatLifecycleCallbacks @Inject constructor(
    private val startChatUseCase: Lazy<StartChatServiceUseCase>,
    private val stopChatUseCase: Lazy<StopChatServiceUseCase>,
    private val application: Application
) : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references do not keep stopped activities alive; cleared entries are pruned on each
     * start and stop so the size counts only live activities.
     */
    private val activityRefs = mutableListOf<WeakReference<Activity>>()
    private var stopDisposable: Disposable? = null

    override fun onActivityPaused(activity: Activity) {
        AdTrace.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        AdTrace.onResume()
    }

    override fun onActivityStarted(activity: Activity) {
        // The debug activity is left out of the foreground count.
        if (activity.javaClass == DebugActivity::class.java) return
        activityRefs.add(WeakReference(activity))
        activityRefs.removeAll { it.get() == null }
        // Cancels a pending background stop, so returning within ten seconds keeps chat running.
        stopDisposable?.dispose()
        // Only the first live activity starts chat: opening a second one gives size 2 and skips
        // this block.
        if (activityRefs.size == 1) {
            Log.d("r0", "App entered foreground.")
            startChatUseCase.get().execute(Unit)
                .subscribe()
            Log.d("ActiveService", "start()")
            try {
                // Android throws IllegalStateException when the app may not start a service in its
                // current state; the failure is only logged.
                application.startService(Intent(application, ActiveService::class.java))
            } catch (e: IllegalStateException) {
                SentryLogcatAdapter.w("ActiveService", "Couldn't start active service, because: ${e.message}")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.javaClass == DebugActivity::class.java) return
        activityRefs.removeAll { it.get() == activity }
        activityRefs.removeAll { it.get() == null }
        // Each stop drops any earlier pending chain, so at most one delayed stop is scheduled.
        stopDisposable?.dispose()
        if (activityRefs.isEmpty()) {
            // Stop the chat only after the app has stayed in the background for a while
            stopDisposable = Completable.complete()
                .delay(10000L, TimeUnit.MILLISECONDS)
                .doOnComplete {
                    Log.d("r0", "App entered background.")
                }
                .concatWith(stopChatUseCase.get().execute(Unit))
                .doOnComplete {
                    // The service stops only after the stop use case completes.
                    ActiveService.stop(application)
                }.subscribe()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

package com.lorvotro.mobile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.lorvotro.presentation.ui.debug.DebugActivity as ExcludedActivity
import app.chat.usecase2.StartChatServiceUseCase as StartChatUseCase
import app.chat.usecase2.StopChatServiceUseCase as StopChatUseCase
import dagger.Lazy as InstanceProvider
import io.adtrace.sdk.AdTrace
import io.reactivex.Completable
import io.reactivex.internal.observers.EmptyCompletableObserver
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Handles starting and stopping chat sockets.
 *
 * Chat sockets are only started when the app is in the foreground. If some time passes between switching
 * between activities, we do not want to immediately close the chat socket
 * connection (the user will want to continue messaging immediately). On the other hand, if the pause
 * between switching activities lasts for a certain amount of time, we will want to close chat sockets,
 * because we can assume that the user has left the app.
 */
class LorvotroLifecycle(private val startChatUseCase:  InstanceProvider<StartChatUseCase>, private val stopChatUseCase: InstanceProvider<StopChatUseCase> , private val application: Application) : Application.ActivityLifecycleCallbacks {

    private var disposable: EmptyCompletableObserver? = null
    /**
     * Weak references, so an activity that is never reported stopped is not kept alive. Cleared
     * entries are pruned on every start and stop.
     */
    private val activityRefs = ArrayList<WeakReference<Activity>>()

    companion object {
        private val TAG = LorvotroLifecycle::class.java.simpleName
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // left blank
    }

    override fun onActivityStarted(activity: Activity) {
        activityStarted(activity)
    }

    /**
     * Whenever an activity is stopped, its reference is removed from activityRefs.
     *
     * If no other activity is left in the foreground, we will schedule stopping of the chat sockets.
     *
     * @param activity instance of activity that is stopped
     */
    override fun onActivityStopped(activity: Activity) {
        activityStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // AdTrace tracking runs for every activity, ExcludedActivity included, unlike the chat
        // handling below.
        AdTrace.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        AdTrace.onPause()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // left blank
    }

    override fun onActivityDestroyed(activity: Activity) {
        // left blank
    }
    private fun activityStarted(activity: Activity) {
        // ExcludedActivity neither counts as foreground nor starts or stops chat.
        if (activity.javaClass == ExcludedActivity::class.java) {
            return
        }

        activity.let { activityReference ->
            // Whenever an activityReference is in the foreground, there is at least one activityReference instance in the
            // app.
            activityRefs.run {
                add(WeakReference(activityReference))
                // Drop collected activities so the size check below counts only live ones.
                removeAll { it.get() == null }
            }

            // Whenever there is at least one activityReference instance that is in the foreground, we will always
            // dispose the scheduled closing of the chat sockets, as we are sure that the user is still
            // in the app.
            disposable?.dispose()

            // If there is only 1 activityReference in the foreground, we can assume that user recently got into the
            // foreground of the application and will start the chat sockets.
            if (activityRefs.size == 1) {
                Log.d(TAG, "App entered foreground.")
                startChatUseCase.get().execute(Unit).subscribe()
                ActiveService.start(application)
            }
        }
    }
    private fun activityStopped(activity: Activity) {
        if (activity.javaClass == ExcludedActivity::class.java) {
            return
        }

        activity.let { myActivity ->
            activityRefs.removeAll { it.get() == myActivity }
            activityRefs.removeAll { it.get() == null }

            // Dispose any previously scheduled closing of the chat sockets.
            disposable?.dispose()

            // If there are no more activity instances in the foreground (by accident or by active exit)
            // we will schedule disposing of the chat sockets.
            if (activityRefs.isEmpty()) {
                // Stopping waits 10000 ms. A start within that window disposes this timer, so a
                // quick switch between activities keeps the socket open. The field is cleared once
                // stopping completes, so a later dispose() has nothing left to cancel.
                val observer = EmptyCompletableObserver()
                synchronized(this) { disposable = observer }
                Completable.timer(10000, TimeUnit.MILLISECONDS)
                        .doOnComplete { Log.d(TAG, "App entered background.") }
                        .andThen(stopChatUseCase.get().execute(Unit))
                        .doOnComplete { synchronized(this) { if (disposable === observer) disposable = null } }
                        .subscribe(observer)
            }

        }
    }
}

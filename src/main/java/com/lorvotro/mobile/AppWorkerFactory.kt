/*
 * Builds the WorkManager workers that need injected objects. WorkManager passes the queued
 * worker's class name to createWorker, which matches it against two worker classes and calls their
 * constructors with the repository, preferences, token use case and analytics client Dagger gave
 * this factory.
 */
package com.lorvotro.mobile

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.rudderstack.android.sdk.core.RudderClient
import com.lorvotro.bi.repository.BiEventRepository
import com.lorvotro.bi.worker.BiEventsTrackerWorker
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import com.lorvotro.presentation.ui.notifications.worker.MyFirebaseInstanceIdWorker

import javax.inject.Inject

/**
 * Supplies the injected dependencies that workers need; Lorvotro.getWorkManagerConfiguration
 * installs it.
 */
class AppWorkerFactory @Inject constructor(
        private val repository: BiEventRepository,
        private val preferencesHelper: PreferencesStore,
        private val sendToken: SendTokenUseCase,
        private val rudderClient: RudderClient
): WorkerFactory() {
    override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Names are compared with Class.name, so a worker is only built here if it was queued
        // under that fully qualified class name.
        return when (workerClassName) {
            BiEventsTrackerWorker::class.java.name -> {
                BiEventsTrackerWorker(appContext, workerParameters, repository, preferencesHelper)
            }
            MyFirebaseInstanceIdWorker::class.java.name -> {
                MyFirebaseInstanceIdWorker(appContext, workerParameters, sendToken, preferencesHelper, rudderClient)
            }
            else -> {
                // Returning null lets WorkManager fall back to its default factory for any other
                // worker class.
                null
            }
        }
    }
}
